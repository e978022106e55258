/*
 * Shows whether the camera permission is granted and unlocks a forward button only when every
 * required permission is held. Clicks reach the activity through the view model as
 * PermissionsAction values, and onAction is the single dispatcher for them. CHECK_PERMISSIONS
 * recolours the permission row and toggles the forward button. The camera request is turned into a
 * generic request. FORWARD picks the next screen from stored setup and registration state.
 * Permissions are re-checked on every resume and after any activity result, so the screen follows
 * changes made while it was in the background.
 */
package hu.peltafen.tablogreg.view.permissions

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.base.BaseActivity
import hu.peltafen.tablogreg.databinding.ActivityPermissionsBinding
import hu.peltafen.tablogreg.model.error.Error
import hu.peltafen.tablogreg.model.helper.PermissionHelper
import hu.peltafen.tablogreg.model.helper.PreferenceHelper
import hu.peltafen.tablogreg.model.helper.SetupHelper
import hu.peltafen.tablogreg.util.getStringResource
import hu.peltafen.tablogreg.view.appreg.AppRegActivity
import hu.peltafen.tablogreg.view.controller.ControllerActivity
import hu.peltafen.tablogreg.view.permissions.PermissionsViewModel.IPermissionsCallback
import hu.peltafen.tablogreg.view.permissions.PermissionsViewModel.PermissionsAction
import hu.peltafen.tablogreg.view.setup.SetupActivity

class PermissionsActivity: BaseActivity(), IPermissionsCallback {
    lateinit var binding: ActivityPermissionsBinding
    /**
     * Built on first access, which happens in onCreate when it is bound; this activity is passed
     * in as the callback that receives the view model's actions.
     */
    val viewModel by lazy { PermissionsViewModel(this) }

    /**
     * Drives both the check loop and the camera request. The request takes index 0, so CAMERA must
     * stay first.
     */
    private val requiredPermissions = arrayOf(Manifest.permission.CAMERA)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_permissions)
        // Exposes the view model to the layout's data binding.
        binding.vm = viewModel

        initLayout()
    }

    override fun initLayout() {
        binding.permissionsTitle.text = getStringResource(R.string.permission_title)
        binding.permissionsDescription.text = getStringResource(R.string.permission_description)
        binding.cameraPermissionLabel.text = getStringResource(R.string.permission_camera)
        binding.forwardLabel.text = getStringResource(R.string.forward_label)
    }

    override fun onResume() {
        super.onResume()

        // Resuming follows the system permission dialog or the settings screen, so checking here
        // picks up a newly granted or revoked permission.
        onAction(PermissionsAction.CHECK_PERMISSIONS)
    }

    override fun onAction(action: Any, data: Any?) {
        if (action == PermissionsAction.CHECK_PERMISSIONS) {
            // Starts true and is AND-ed with each result. One denied permission disables forward,
            // and an empty array would leave it enabled.
            var allGranted = true
            for(permission in requiredPermissions) {
                val granted = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
                // Only CAMERA has a row to recolour. Any other permission added to the array still
                // counts toward allGranted.
                when(permission) {
                    Manifest.permission.CAMERA -> {
                        if (granted) {
                            binding.cameraPermissionAction.setBackgroundResource(R.drawable.permission_granted_bg)
                            binding.cameraPermissionLabel.setTextColor(ContextCompat.getColor(this, android.R.color.holo_green_light))
                        }
                        else {
                            binding.cameraPermissionAction.setBackgroundResource(R.drawable.permission_denied_bg)
                            binding.cameraPermissionLabel.setTextColor(ContextCompat.getColor(this, android.R.color.holo_red_light))
                        }
                    }
                }
                allGranted = allGranted && granted
            }

            if (allGranted) {
                binding.forwardAction.alpha = 1.0f
                binding.forwardAction.isEnabled = true
                binding.forwardAction.isClickable = true
                binding.forwardAction.isFocusable = true
            }
            else {
                // Dimmed to 0.4 alpha and made fully non-interactive, so the forward action cannot
                // fire until a later check succeeds.
                binding.forwardAction.alpha = 0.4f
                binding.forwardAction.isEnabled = false
                binding.forwardAction.isClickable = false
                binding.forwardAction.isFocusable = false
            }
        }
        else if (action == PermissionsAction.REQUEST_CAMERA_PERMISSIONS) {
            // Maps the camera button onto the generic request, passing the permission string as
            // data.
            onAction(PermissionsAction.REQUEST_PERMISSIONS, requiredPermissions[0])
        }
        else if (action == PermissionsAction.REQUEST_PERMISSIONS) {
            // Data must be a String, otherwise the cast throws. Only one permission is requested
            // per call, with request code 0.
            ActivityCompat.requestPermissions(this, arrayOf(data as String), 0)
        }
        else if (action == PermissionsAction.FORWARD) {
            hideProgress()
            // All three helper checks must pass to skip setup; any failure sends the user to
            // SetupActivity.
            if(PermissionHelper.isGrantedAllPermissions() && SetupHelper.isLockScreenEnabled() && SetupHelper.isScreenPinningEnabled()) {
                val token = PreferenceHelper.token
                // A null or empty stored token means the app is not registered yet, so
                // registration comes first; otherwise the controller opens.
                if (token.isNullOrEmpty()) {
                    val intent = Intent(this, AppRegActivity::class.java)
                    // These flags start the target in a fresh task that replaces the current one.
                    // Together with finish(), this keeps back navigation from returning here.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.flags = intent.flags + Intent.FLAG_ACTIVITY_CLEAR_TASK
                    intent.flags = intent.flags + Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                    finish()
                } else {
                    val intent = Intent(this, ControllerActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.flags = intent.flags + Intent.FLAG_ACTIVITY_CLEAR_TASK
                    intent.flags = intent.flags + Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                    finish()
                }
            }
            else {
                val intent = Intent(this, SetupActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.flags = intent.flags + Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.flags = intent.flags + Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                finish()
            }
        }
        else if (action == PermissionsAction.ERROR) {
            // Any other kind of data is silently ignored.
            if (data is Error) {
                showErrorDialog(data.message)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs whatever the request code, so any returning activity triggers a refresh.
        onAction(PermissionsAction.CHECK_PERMISSIONS)
    }
}
