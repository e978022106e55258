/*
 * Declares an otherwise empty ViewModel whose class body holds only a nested enum of guest-login
 * actions.
 */
package hu.peltafen.tablogreg.view.guestlogin2

import androidx.lifecycle.ViewModel

private val TAG = "GuestLoginViewModel2"

class GuestLoginViewModel2:ViewModel() {

    /** @suppress */
    enum class GuestLoginAction {
        ERROR,
        BACK,
        UPDATE_UI,
        FORWARD,
        GUEST_REGISTRATION,
        SCAN_COMPLETE
    }
}
