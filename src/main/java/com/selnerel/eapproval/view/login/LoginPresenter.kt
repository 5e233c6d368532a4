/*
 * Sends the credentials through the one call that needs no token. The view hears of success only
 * after both values are saved, so the screen it opens can already use the token.
 */
package com.selnerel.eapproval.view.login

import android.content.Context

import com.google.gson.Gson
import com.selnerel.eapproval.view.ApiBasePresenter
import com.selnerel.eapproval.view.BaseViews

import io.swagger.client.api.BrandApi
import io.swagger.client.model.AuthToken
import io.swagger.client.model.LoginRequest

/**
 * Signs in and stores the user as JSON under KEY_USER and the token for getToken().
 */
class LoginPresenter(context: Context, private val mView: LoginView) : ApiBasePresenter(context, mView) {

    interface LoginView : BaseViews {
        fun onSignedIn()
    }

    fun signIn(email: String, password: String) {
        mView.showProgressDialog()
        val request = LoginRequest()
        request.email = email
        request.password = password
        BrandApi().login(request, reply<AuthToken> {
            // A null user is written as the JSON text null.
            getSharedPreferences().setString("KEY_USER", Gson().toJson(it.user))
            getSharedPreferences().setString(KEY_TOKEN, it.token)
            mView.onSignedIn()
        }, this)
    }
}
