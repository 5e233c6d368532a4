package com.selnerel.eapproval.view

/**
 * What every screen offers its presenter: a progress dialog and a message for the user.
 */
interface BaseViews {
    fun showProgressDialog()
    fun closeProgressDialog()
    fun showMessage(message: String)
}
