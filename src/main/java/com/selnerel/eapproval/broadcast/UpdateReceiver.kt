/*
 * Turns the app's update broadcast into calls on one listener. A true SCREEN_REFRESH boolean asks
 * for a reload, and a Filter serialized under FILTER_RESET is handed over. The two checks are
 * independent, so one intent can trigger both calls.
 */
package com.selnerel.eapproval.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import io.swagger.client.model.Filter

/**
 * Receives "com.selnerel.eapproval.UPDATE_BROADCAST": SCREEN_REFRESH asks for a reload,
 * FILTER_RESET hands over the cleared filter.
 */
class UpdateReceiver(private val listener: UpdateListener) : BroadcastReceiver() {

    interface UpdateListener {
        fun onRefreshBroadcast()
        fun onUpdateListener(filter: Filter)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.getBooleanExtra("SCREEN_REFRESH", false) == true) {
            listener.onRefreshBroadcast()
        }
        (intent?.getSerializableExtra("FILTER_RESET") as? Filter)?.let { listener.onUpdateListener(it) }
    }
}
