/*
 * Layout view model for the controller screen: it holds the activity's callback, ignores clicks,
 * and defines the three actions that ControllerActivity.onAction dispatches on.
 */
package hu.peltafen.tablogreg.view.controller

import android.view.View
import hu.peltafen.tablogreg.base.BaseViewModel
import hu.peltafen.tablogreg.base.interfaces.IBaseCallback

class ControllerViewModel (private val callback:IControllerCallback) : BaseViewModel() {


    override fun onClick(v: View) {
    }

    interface IControllerCallback : IBaseCallback

    enum class ControllerAction {
        ERROR,
        EMERGENCY_START,
        EMERGENCY_END
    }

}
