/*
 * Turns clicks on the service menu buttons into ServiceMenuAction values and hands them to the
 * callback passed in the constructor, which carries them out.
 */
package hu.peltafen.tablogreg.view.servicemenu

import android.view.View

import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.base.BaseViewModel
import hu.peltafen.tablogreg.base.interfaces.IBaseCallback

class ServiceMenuViewModel(private val callback: IServiceMenuCallback) : BaseViewModel() {

    interface IServiceMenuCallback : IBaseCallback {}

    enum class ServiceMenuAction {
        ERROR,
        BACK,
        RESTART,
        RESET,
        SETTINGS,
        NETWORK_STATE,
        NETWORK_TOGGLE,
        LOGOUT,
        EMERGENCY_START,
        EMERGENCY_END,
        PRINTER
    }

    /**
     * Only four actions come from clicks, and any other view id is ignored; the activity's
     * receiver raises ERROR and the emergency actions itself.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.back_action -> callback.onAction(ServiceMenuAction.BACK)
            R.id.kiosk_action -> callback.onAction(ServiceMenuAction.SETTINGS)
            R.id.printer_action -> callback.onAction(ServiceMenuAction.PRINTER)
            R.id.logout_action -> callback.onAction(ServiceMenuAction.LOGOUT)
            else -> {}
        }
    }
}
