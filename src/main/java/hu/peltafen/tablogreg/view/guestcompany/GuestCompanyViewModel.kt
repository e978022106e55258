/*
 * Holds the guest passed to the company screen and the actions it emits; a null guestResponse
 * means no existing guest.
 */
package hu.peltafen.tablogreg.view.guestcompany

import android.view.View
import hu.peltafen.tablogreg.base.BaseViewModel
import hu.peltafen.tablogreg.model.data.GuestResponse

class GuestCompanyViewModel : BaseViewModel() {
    var guestResponse : GuestResponse? = null

    override fun onClick(v: View) {}

    enum class GuestCompanyAction {
        SELECTED,
        ERROR
    }

}
