/*
 * Keeps the guest for the statement screen and turns back and next clicks into actions sent to the
 * fragment's callback.
 */
package hu.peltafen.tablogreg.view.gueststatement

import android.view.View

import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.base.BaseViewModel
import hu.peltafen.tablogreg.base.interfaces.IBaseCallback
import hu.peltafen.tablogreg.model.data.GuestResponse

class GuestStatementViewModel(private val callback: IGuestStatementCallback): BaseViewModel() {

    /**
     * Null when the screen opened without a guest. FORWARD then skips the socket step.
     */
    var guestResponse: GuestResponse? = null

    enum class GuestStatementAction {
        ERROR,
        BACK,
        FORWARD,
        SEND_SUCCESS
    }

    /**
     * Clicks on other view ids are ignored, and both actions are sent without data.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.back_action -> callback.onAction(GuestStatementAction.BACK)
            R.id.reg_statement_next_action -> callback.onAction(GuestStatementAction.FORWARD)
        }
    }

    interface IGuestStatementCallback: IBaseCallback
}
