package com.selnerel.eapproval.view

import android.content.Context
import android.net.ConnectivityManager

import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.selnerel.eapproval.R
import com.selnerel.eapproval.util.SharedPreferenceManager

import io.swagger.client.BaseModel

/**
 * Base of the presenters that call the REST backend: the connection check, the stored token, and
 * the failed-call handling (the dialog closes and the server's message, or a general one, shows).
 */
open class ApiBasePresenter(val context: Context, private val baseView: BaseViews) :
    Response.ErrorListener {

    fun isInternetConnectionAvailable(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    fun getToken(): String = getSharedPreferences().getString(KEY_TOKEN, "")

    fun getSharedPreferences(): SharedPreferenceManager = SharedPreferenceManager.getInstance(context)

    /** Hands on the payload of a 200 reply, or shows the server's refusal; the dialog closes. */
    fun <T> reply(done: (T) -> Unit) = Response.Listener<BaseModel<T>> {
        baseView.closeProgressDialog()
        if (it.status != 200) baseView.showMessage(messageOf(it)) else done(it.response)
    }

    /** The server's message of a reply, or a general one where it has none. */
    fun messageOf(reply: BaseModel<*>?): String =
        reply?.message ?: context.getString(R.string.something_went_wrong)

    override fun onErrorResponse(error: VolleyError?) {
        baseView.closeProgressDialog()
        val reply = try {
            Gson().fromJson(String(error!!.networkResponse.data), BaseModel::class.java)
        } catch (e: Exception) {
            null
        }
        baseView.showMessage(messageOf(reply))
    }

    companion object {
        const val KEY_TOKEN = "KEY_TOKEN"
    }
}
