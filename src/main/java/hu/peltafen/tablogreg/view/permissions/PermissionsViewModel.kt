/*
 * Turns clicks on the camera-permission and forward views into PermissionsAction values passed to
 * the callback, which does all the work. The view model keeps no state of its own.
 */
package hu.peltafen.tablogreg.view.permissions

import android.view.View
import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.base.BaseViewModel
import hu.peltafen.tablogreg.base.interfaces.IBaseCallback

class PermissionsViewModel(private val callback: IPermissionsCallback): BaseViewModel() {
    interface IPermissionsCallback: IBaseCallback

    override fun onClick(v: View) {
        // Clicks on views with any other id are ignored.
        when(v.id) {
            R.id.camera_permission_action -> {
                callback.onAction(PermissionsAction.REQUEST_CAMERA_PERMISSIONS)
            }
            R.id.forward_action -> {
                callback.onAction(PermissionsAction.FORWARD)
            }
        }
    }

    /**
     * onClick sends only FORWARD and REQUEST_CAMERA_PERMISSIONS; the activity raises the rest
     * itself.
     */
    enum class PermissionsAction {
        ERROR,
        FORWARD,
        CHECK_PERMISSIONS,
        REQUEST_CAMERA_PERMISSIONS,
        REQUEST_PERMISSIONS
    }
}
