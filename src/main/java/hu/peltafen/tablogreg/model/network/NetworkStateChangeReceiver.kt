package hu.peltafen.tablogreg.model.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class NetworkStateChangeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        ConnectivityUtil.isConnected(context)
    }
}
