/*
 * Holds the guest data for the done screen and turns a click on the next-action view into a
 * FORWARD action sent to the fragment callback.
 */
package hu.peltafen.tablogreg.view.guestdone

import android.view.View

import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.base.BaseViewModel
import hu.peltafen.tablogreg.base.interfaces.IBaseCallback
import hu.peltafen.tablogreg.model.data.GuestResponse

class GuestDoneViewModel(private val callback: IGuestDoneCallback) : BaseViewModel() {

    enum class GuestDoneAction {
        ERROR,
        FORWARD
    }

    interface IGuestDoneCallback : IBaseCallback

    var guestData: GuestResponse? = null

    override fun onClick(v: View) {
        // Clicks on any other view id are ignored.
        if (v.id == R.id.reg_done_next_action) {
            callback.onAction(GuestDoneAction.FORWARD)
        }
    }
}
