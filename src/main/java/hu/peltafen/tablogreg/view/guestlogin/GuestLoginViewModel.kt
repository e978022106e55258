/*
 * Turns clicks on the back and guest-registration controls into BACK and GUEST_REG for the
 * fragment's callback; the fragment raises the other actions itself.
 */
package hu.peltafen.tablogreg.view.guestlogin

import android.view.View
import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.base.BaseViewModel
import hu.peltafen.tablogreg.base.interfaces.IBaseCallback

class GuestLoginViewModel(private val callback: IGuestLoginCallback) : BaseViewModel() {

    enum class GuestLoginAction {
        ERROR,
        BACK,
        FORWARD,
        SCAN_COMPLETE,
        GUEST_REG
    }

    override fun onClick(v: View) {
        // Clicks on any other view id are ignored.
        when (v.id) {
            R.id.back_action -> callback.onAction(GuestLoginAction.BACK)
            R.id.guest_reg_action -> callback.onAction(GuestLoginAction.GUEST_REG)
        }
    }

    interface IGuestLoginCallback: IBaseCallback

}
