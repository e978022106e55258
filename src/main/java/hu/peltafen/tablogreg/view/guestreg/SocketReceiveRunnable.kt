/*
 * Runs on the UI thread for GuestRegistrationSocketReceiver and hands the fragment SEND_SUCCESS
 * with the intent's "payload" GuestResponse, which the fragment passes to GuestDoneFragment.
 */
package hu.peltafen.tablogreg.view.guestreg

import android.content.Intent
import hu.peltafen.tablogreg.model.data.GuestResponse

/**
 * Execute this code on main thread
 */
internal class SocketReceiveRunnable(
    private val receiver: GuestRegistrationSocketReceiver,
    private val intent: Intent
) : Runnable {

    override fun run() {
        receiver.fragment.onAction(
            GuestRegistrationViewModel.GuestRegistrationAction.SEND_SUCCESS,
            intent.getParcelableExtra<GuestResponse>("payload")
        )
    }
}
