package com.selnerel.eapproval.view.home.brand.submission

/**
 * Told when an option dialog is confirmed, with the key it was opened with.
 */
interface DialogListener {
    fun onDialogDismiss(optionItemId: String)
}
