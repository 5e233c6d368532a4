/*
 * Launcher activity whose container starts on the sign-in fragment.
 */
package com.selnerel.eapproval.view.home

import android.os.Bundle

import com.selnerel.eapproval.R
import com.selnerel.eapproval.view.BaseActivity
import com.selnerel.eapproval.view.login.LoginFragment

/**
 * The launcher: sign-in, then the brands and their submissions.
 */
class HomeActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // With saved state the restored fragment already fills the container, so login is added
        // only on a fresh start.
        if (savedInstanceState == null) {
            showFragment(R.id.activity_main_container, LoginFragment())
        }
    }
}
