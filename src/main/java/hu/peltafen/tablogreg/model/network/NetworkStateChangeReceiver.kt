/*
 * Handles each broadcast it receives by calling ConnectivityUtil.isConnected with the given
 * context and discarding the result.
 */
package hu.peltafen.tablogreg.model.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Log tag, private to this file.
 */
private const val TAG = "NetworkStateChangeReceiver"

class NetworkStateChangeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        ConnectivityUtil.isConnected(context)
    }
}
