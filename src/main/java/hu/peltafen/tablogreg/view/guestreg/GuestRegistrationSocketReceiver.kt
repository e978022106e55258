/*
 * Receives the guest registration success broadcast and posts a SocketReceiveRunnable holding the
 * intent to the UI thread through the fragment's activity.
 */
package hu.peltafen.tablogreg.view.guestreg

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Socket broadcast receiver for ACTION: EVENT_GUEST_REG_SUCCESS.
 */
class GuestRegistrationSocketReceiver(val fragment: GuestRegistrationFragment)
    : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

        when (intent?.action) {
            "hu.peltafen.taglogreg.model.socket.EVENT_GUEST_REG_SUCCESS" -> {
                fragment.controlActivity.runOnUiThread(SocketReceiveRunnable(this, intent))
            }
        }
    }
}
