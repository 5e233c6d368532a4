/*
 * Base behaviour for every screen activity. setContentView looks up the toolbar, view binds a view
 * and its optional click handler in one call, and showFragment swaps the fragment in a container.
 * As BaseViews, it lets presenters drive a single progress dialog and toasts. System back is
 * offered to the last fragment before the default handling.
 */
package com.selnerel.eapproval.view

import android.app.ProgressDialog
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.selnerel.eapproval.R

/**
 * Base of the activities: the toolbar of their layout, a progress dialog, messages, and system
 * back asked first of the screen shown.
 */
open class BaseActivity : AppCompatActivity(), BaseViews {
    var mToolbar: View? = null
    private var progressDialog: ProgressDialog? = null

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // Stays null when the layout has no R.id.toolbar; BaseFragment reads it from here.
        mToolbar = findViewById(R.id.toolbar)
    }

    /** The view with this id, which runs click when tapped. */
    fun <T : View> view(id: Int, click: (() -> Unit)? = null): T =
        findViewById<T>(id).also { v -> click?.let { c -> v.setOnClickListener { c() } } }

    fun showFragment(containerId: Int, fragment: Fragment) {
        // replace drops whatever the container held, and no back-stack entry is added, so back
        // does not return to it.
        supportFragmentManager.beginTransaction().replace(containerId, fragment).commit()
    }

    override fun onBackPressed() {
        // Only the last fragment in the manager's list is asked. Only a true answer consumes back;
        // no fragment, or one that is not a BaseFragment, falls through to the default.
        val fragment = supportFragmentManager.fragments.lastOrNull() as? BaseFragment
        if (fragment?.onBackPressed() != true) {
            super.onBackPressed()
        }
    }

    override fun showProgressDialog() {
        // Skips when a dialog is already showing, so repeated calls keep a single dialog, and when
        // the activity is finishing.
        if (progressDialog?.isShowing != true && !isFinishing) {
            progressDialog = ProgressDialog.show(this, null, getString(R.string.please_wait))
        }
    }

    override fun closeProgressDialog() {
        progressDialog?.dismiss()
    }

    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun onDestroy() {
        // Dismisses the dialog before the window goes away so it is not left on a destroyed
        // activity.
        closeProgressDialog()
        super.onDestroy()
    }
}
