/*
 * Checks that the app holds every permission in its list, which is now only the camera.
 */
package hu.peltafen.tablogreg.model.helper

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

import hu.peltafen.tablogreg.TabLogRegApp

object PermissionHelper {
    private val requiredPermissions = arrayOf(Manifest.permission.CAMERA)

    /**
     * An empty list would make this return true.
     */
    fun isGrantedAllPermissions(): Boolean = requiredPermissions.all {
        ContextCompat.checkSelfPermission(TabLogRegApp.app, it) == PackageManager.PERMISSION_GRANTED
    }
}
