/*
 * Turns clicks on the setup screen's buttons into SetupAction values and hands each one to the
 * ISetupCallback given at construction, so the owning screen decides what each action does.
 */
package hu.peltafen.tablogreg.view.setup

import android.view.View
import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.base.BaseViewModel
import hu.peltafen.tablogreg.base.interfaces.IBaseCallback

class SetupViewModel(private val callback: ISetupCallback) : BaseViewModel() {
	enum class SetupAction {
		ERROR,
		FORWARD,
		SKIP,
		CHECK_SCREEN_LOCK,
		REQUEST_SCREEN_LOCK,
		CHECK_SCREEN_PINNING,
		REQUEST_SCREEN_PINNING
	}

	override fun onClick(v: View) {
		// Views with any other id fall through and send no action.
		when(v.id) {
			R.id.forward_action -> callback.onAction(SetupAction.FORWARD)
			R.id.kiosk_switch_action -> callback.onAction(SetupAction.SKIP)
			R.id.lockscreen_permission_action -> callback.onAction(SetupAction.REQUEST_SCREEN_LOCK)
			R.id.screen_pinning_permission_action ->  callback.onAction(SetupAction.REQUEST_SCREEN_PINNING)
		}
	}

	interface ISetupCallback: IBaseCallback
}
