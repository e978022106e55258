/*
 * Backs the registration screen's bound fields and turns clicks and startup checks into
 * AppRegAction events sent to the callback, which the hosting activity implements. It does no
 * network work itself; the callback decides what each action does.
 */
package hu.peltafen.tablogreg.view.appreg

import android.view.View
import androidx.databinding.ObservableField
import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.base.BaseViewModel
import hu.peltafen.tablogreg.base.interfaces.IBaseCallback
import hu.peltafen.tablogreg.model.error.ErrorEnum
import hu.peltafen.tablogreg.model.error.ErrorHandler
import hu.peltafen.tablogreg.model.error.LOCAL_APP_REG_EMPTY_DEVICE_CODE
import hu.peltafen.tablogreg.model.helper.PreferenceHelper

class AppRegViewModel(private val callback: IAppRegCallback): BaseViewModel() {

    val license = ObservableField("")

    val appVersion = ObservableField("")

    fun validateLicense() {

        // Null and empty both count as missing; the error goes to the callback and registration
        // does not start.
        if (license.get().isNullOrEmpty()) {

            callback.onAction(AppRegAction.ERROR, ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, LOCAL_APP_REG_EMPTY_DEVICE_CODE))
            return
        }
        // The non-null assertion holds because the check above returns on null.
        callback.onAction(AppRegAction.REG_DEVICE_START, license.get()!!)
    }

    fun checkToken() {

        // A stored non-empty code forwards immediately; otherwise nothing is reported and the
        // screen stays open.
        if (!PreferenceHelper.code.isNullOrEmpty()) {

            callback.onAction(AppRegAction.FORWARD, PreferenceHelper.code)

        }
    }

    /**
     * Routes the two bound click targets; clicks from any other view id are ignored.
     */
    override fun onClick(v: View) {

        when (v.id) {

            R.id.register_device_action -> {

                validateLicense()
            }

            R.id.app_reg_service_menu -> {

                callback.onAction(AppRegAction.OPEN_BROWSER, null)

            }
        }
    }

    enum class AppRegAction {
        ERROR,
        FORWARD,
        LOADER,
        REG_DEVICE_START,
        REG_DEVICE_SUCCESS,
        CHECK_PERMISSIONS,
        OPEN_BROWSER
    }

    interface IAppRegCallback: IBaseCallback
}
