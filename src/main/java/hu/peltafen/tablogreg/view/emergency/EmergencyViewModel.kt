/*
 * Forwards a click on the service menu action view to the callback as SERVICE_MENU; clicks on any
 * other view do nothing.
 */
package hu.peltafen.tablogreg.view.emergency

import android.view.View
import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.base.BaseViewModel
import hu.peltafen.tablogreg.base.interfaces.IBaseCallback

class EmergencyViewModel(private val callback: IEmergencyCallback) : BaseViewModel() {
    override fun onClick(v: View) = when (v.id) {
        R.id.service_menu_action -> callback.onAction(EmergencyAction.SERVICE_MENU)
        else -> Unit
    }

    interface IEmergencyCallback : IBaseCallback

    enum class EmergencyAction { SERVICE_MENU }
}
