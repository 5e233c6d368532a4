package com.selnerel.eapproval.view.login

import android.content.Context

import com.android.volley.Response
import com.google.gson.Gson
import com.selnerel.eapproval.view.ApiBasePresenter
import com.selnerel.eapproval.view.BaseViews

import io.swagger.client.BaseModel
import io.swagger.client.api.BrandApi
import io.swagger.client.model.AuthToken
import io.swagger.client.model.LoginRequest

/**
 * Signs in and stores the user as JSON under KEY_USER and the token for getToken().
 */
class LoginPresenter(context: Context, private val mView: LoginView) : ApiBasePresenter(context, mView),
    Response.Listener<BaseModel<AuthToken>> {

    interface LoginView : BaseViews {
        fun onSignedIn()
    }

    fun signIn(email: String, password: String) {
        mView.showProgressDialog()
        val request = LoginRequest()
        request.email = email
        request.password = password
        BrandApi().login(request, this, this)
    }

    override fun onResponse(response: BaseModel<AuthToken>) {
        mView.closeProgressDialog()
        if (response.status != 200) {
            mView.showMessage(response.message)
        } else {
            getSharedPreferences().setString("KEY_USER", Gson().toJson(response.response.user))
            getSharedPreferences().setString(KEY_TOKEN, response.response.token)
            mView.onSignedIn()
        }
    }
}
