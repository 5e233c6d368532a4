/*
 * Runs once when the process starts. It first initialises the BrandApi client with the
 * application. It then records in preferences whether a network is connected right now, and keeps
 * that boolean current from the system's default-network callback. Writes go through apply, so
 * readers of KEY_NETWORK see the last value written.
 */
package com.selnerel.eapproval

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

import com.selnerel.eapproval.util.SharedPreferenceManager

import io.swagger.client.api.BrandApi

/**
 * Sets up the API client and keeps IS_NETWORK_CONNECTION_AVAILABLE in step with the connection.
 */
class EApprovalApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        BrandApi.init(this)
        val prefs = SharedPreferenceManager.getInstance(this)
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Seeds the flag before the callback is registered, so it holds a value even if no network
        // event ever arrives. No active network counts as false.
        prefs.setBoolean(KEY_NETWORK, manager.activeNetworkInfo?.isConnected == true)
        manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = prefs.setBoolean(KEY_NETWORK, true)
            // onLost sets the flag to false until onAvailable fires for the next default network.
            override fun onLost(network: Network) = prefs.setBoolean(KEY_NETWORK, false)
        })
    }

    companion object {
        const val KEY_NETWORK = "IS_NETWORK_CONNECTION_AVAILABLE"
    }
}
