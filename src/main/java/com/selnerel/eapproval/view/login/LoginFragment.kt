/*
 * Builds the sign-in screen's presenter and passes the entered email and password to it on each
 * button press. Once the presenter reports success, the screen shows the brands in the main
 * container.
 */
package com.selnerel.eapproval.view.login

import android.view.View

import com.selnerel.eapproval.R
import com.selnerel.eapproval.customview.AppButton
import com.selnerel.eapproval.customview.AppEditText
import com.selnerel.eapproval.view.BaseFragment
import com.selnerel.eapproval.view.home.brand.BrandFragment

/**
 * The sign-in screen; a signed-in user goes on to the brands.
 */
class LoginFragment : BaseFragment(), LoginPresenter.LoginView {
    override fun initViews(rootView: View) {
        setScreenTitle(getString(R.string.sign_in), R.color.colorGrayTitle)
        // A new presenter is made on each view setup and is held only by the click listener.
        val presenter = LoginPresenter(requireContext(), this)
        val etEmail = rootView.findViewById<AppEditText>(R.id.fragment_login_et_email)
        val etPassword = rootView.findViewById<AppEditText>(R.id.fragment_login_et_password)
        rootView.findViewById<AppButton>(R.id.fragment_login_btn_sign_in).setOnClickListener {
            // Only the email is trimmed, and spaces in the password are sent as typed.
            presenter.signIn(etEmail.getTrimmedText(), etPassword.text.toString())
        }
    }

    override fun onSignedIn() {
        getFragmentBaseActivity().showFragment(R.id.activity_main_container, BrandFragment())
    }

    override fun getLayoutResourceId() = R.layout.fragment_login
}
