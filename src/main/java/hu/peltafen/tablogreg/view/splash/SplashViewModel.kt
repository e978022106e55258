/*
 * Lists the splash screen's routes as AppRegAction and ignores clicks; SplashActivity implements
 * ISplashCallback and acts on these values.
 */
package hu.peltafen.tablogreg.view.splash

import android.view.View
import hu.peltafen.tablogreg.base.BaseViewModel
import hu.peltafen.tablogreg.base.interfaces.IBaseCallback

class SplashViewModel(private val callback: ISplashCallback) : BaseViewModel() {

    enum class AppRegAction {
        APP_REG,
        PERMISSIONS,
		LOCK_SCREEN
    }

    override fun onClick(v: View) {
    }

    interface ISplashCallback: IBaseCallback {

    }
}
