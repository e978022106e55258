/*
 * Walks the user through turning on a device lock screen and screen pinning, with an optional
 * kiosk switch, and then leaves for the next screen. The layout is bound to a SetupViewModel that
 * reports user actions back through onAction, which branches on SetupAction. Check actions repaint
 * the status indicators and the forward button. Request actions open system settings screens,
 * whose results return through onActivityResult and trigger the checks again. The forward action
 * chooses between app registration, the controller screen, or simply finishing, depending on the
 * stored token and the launch intent.
 */
package hu.peltafen.tablogreg.view.setup

import android.app.admin.DevicePolicyManager
import android.content.Intent
import android.os.Bundle
import android.provider.Settings

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.base.BaseActivity
import hu.peltafen.tablogreg.base.interfaces.IBaseCallback
import hu.peltafen.tablogreg.databinding.ActivitySetupBinding
import hu.peltafen.tablogreg.model.error.Error
import hu.peltafen.tablogreg.model.helper.PreferenceHelper
import hu.peltafen.tablogreg.model.helper.SetupHelper
import hu.peltafen.tablogreg.util.getStringResource
import hu.peltafen.tablogreg.view.appreg.AppRegActivity
import hu.peltafen.tablogreg.view.controller.ControllerActivity
import hu.peltafen.tablogreg.view.dialogs.GeneralDialogs

/**
 * Request codes that tell onActivityResult which system screen returned; only
 * SCREEN_PINNING_REQUEST gets its own branch there, but results under either code re-run both
 * checks.
 */
private const val SCREEN_PINNING_REQUEST = 1001

private const val LOCK_SCREEN_REQUEST = 1000

class SetupActivity : BaseActivity(), SetupViewModel.ISetupCallback {

    //region ---> Variables <---
    lateinit var binding: ActivitySetupBinding
    /**
     * Built lazily on first access, which happens in onCreate when it is bound to the layout; it
     * gets this activity as its callback target.
     */
    val viewModel: SetupViewModel by lazy { SetupViewModel(this) }
    //endregion

    //region ---> Activity cycle <---
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is lateinit, so it must be assigned here before initLayout or any onAction
        // branch touches its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setup)
        binding.vm = viewModel

        initLayout()
    }

    /**
     * Fills every label from string resources in code rather than relying on text set in the
     * layout.
     */
    override fun initLayout() {
        binding.setupTitle.text = getStringResource(R.string.setup_title)
        binding.setupDescription.text = getStringResource(R.string.setup_description)
        binding.lockscreenPermissionLabel.text = getStringResource(R.string.setup_lock_screen)
        binding.screenPinningPermissionLabel.text = getStringResource(R.string.setup_screen_pinning)
        binding.forwardLabel.text = getStringResource(R.string.forward_label)
        binding.skipLabel.text = getStringResource(R.string.setup_kiosk_mode_label)
    }

    override fun onResume() {
        super.onResume()

        // Order matters: the two checks set the forward button from the permissions alone, then
        // the switch is loaded from preferences, and SKIP stores it back and recomputes the button
        // with the kiosk exception. For example, with the lock on, pinning off and kiosk off, the
        // checks grey the button out at 0.4 alpha and SKIP enables it again.
        onAction(SetupViewModel.SetupAction.CHECK_SCREEN_LOCK)
        onAction(SetupViewModel.SetupAction.CHECK_SCREEN_PINNING)
        binding.kioskSwitchAction.isChecked = PreferenceHelper.isKioskEnabled()
        onAction(SetupViewModel.SetupAction.SKIP)
    }
    //endregion

    //region ---> Callback listeners <---
    override fun onAction(action: Any, data: Any?) {
        // Green or red is chosen from the current lock screen state each time, so calling this
        // again after a settings change refreshes the indicator.
        if (action == SetupViewModel.SetupAction.CHECK_SCREEN_LOCK) {
            if (SetupHelper.isLockScreenEnabled()) {
                binding.lockscreenPermissionAction.setBackgroundResource(R.drawable.permission_granted_bg)
                binding.lockscreenPermissionLabel.setTextColor(
                    ContextCompat.getColor(
                        this,
                        android.R.color.holo_green_light
                    )
                )
            } else {
                binding.lockscreenPermissionAction.setBackgroundResource(R.drawable.permission_denied_bg)
                binding.lockscreenPermissionLabel.setTextColor(
                    ContextCompat.getColor(
                        this,
                        android.R.color.holo_red_light
                    )
                )
            }

            // The forward button is usable only when both the lock screen and screen pinning are
            // on; this branch ignores the kiosk switch, which only the SKIP branch takes into
            // account.
            if (SetupHelper.isLockScreenEnabled() && SetupHelper.isScreenPinningEnabled()) {
                binding.forwardAction.alpha = 1F
                binding.forwardAction.isEnabled = true
                binding.forwardAction.isClickable = true
                binding.forwardAction.isFocusable = true
            } else {
                binding.forwardAction.alpha = 0.4F
                binding.forwardAction.isEnabled = false
                binding.forwardAction.isClickable = false
                binding.forwardAction.isFocusable = false
            }
        } else if (action == SetupViewModel.SetupAction.REQUEST_SCREEN_LOCK) {
            // Opens the system screen for setting a new password or lock.
            startActivityForResult(Intent(DevicePolicyManager.ACTION_SET_NEW_PASSWORD), LOCK_SCREEN_REQUEST)
        } else if (action == SetupViewModel.SetupAction.CHECK_SCREEN_PINNING) {
            if (SetupHelper.isScreenPinningEnabled()) {
                binding.screenPinningPermissionAction.setBackgroundResource(R.drawable.permission_granted_bg)
                binding.screenPinningPermissionLabel.setTextColor(
                    ContextCompat.getColor(
                        this,
                        android.R.color.holo_green_light
                    )
                )
            } else {
                binding.screenPinningPermissionAction.setBackgroundResource(R.drawable.permission_denied_bg)
                binding.screenPinningPermissionLabel.setTextColor(
                    ContextCompat.getColor(
                        this,
                        android.R.color.holo_red_light
                    )
                )
            }

            if (SetupHelper.isLockScreenEnabled() && SetupHelper.isScreenPinningEnabled()) {
                binding.forwardAction.alpha = 1F
                binding.forwardAction.isEnabled = true
                binding.forwardAction.isClickable = true
                binding.forwardAction.isFocusable = true
            } else {
                binding.forwardAction.alpha = 0.4F
                binding.forwardAction.isEnabled = false
                binding.forwardAction.isClickable = false
                binding.forwardAction.isFocusable = false
            }
        } else if (action == SetupViewModel.SetupAction.REQUEST_SCREEN_PINNING) {
            // Falls back to an empty string for each text when the resource lookup returns null.
            val title = getStringResource(R.string.setup_screen_pinning_title) ?: ""
            val description = getStringResource(R.string.setup_screen_pinning_description) ?: ""
            val open = getStringResource(R.string.setup_screen_pinning_open) ?: ""
            val cancel = getStringResource(R.string.setup_screen_pinning_cancel) ?: ""
            GeneralDialogs.createOptionDialog(this, title, description, open, cancel, object : IBaseCallback {
                override fun onAction(action: Any, data: Any?) {
                    // Only the positive button opens security settings; any other dialog action
                    // closes it without doing anything.
                    if (action == GeneralDialogs.DialogAction.POSITIVE) {
                        val intent = Intent(Settings.ACTION_SECURITY_SETTINGS)
                        startActivityForResult(intent, SCREEN_PINNING_REQUEST)
                    }
                }

            }).show()
        } else if (action == SetupViewModel.SetupAction.FORWARD) {
            hideProgress()

            // && binds tighter than ||, so this passes when both protections are on, or whenever
            // kiosk mode is off regardless of them; otherwise forward does nothing.
            if (SetupHelper.isLockScreenEnabled() && SetupHelper.isScreenPinningEnabled() || !PreferenceHelper.isKioskEnabled()) {
                if (PreferenceHelper.token.isNullOrEmpty()) {
                    val intent = Intent(this, AppRegActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // Adding the flags works like OR here because they are distinct single bits.
                    // CLEAR_TASK together with NEW_TASK replaces the whole task, so back cannot
                    // return to setup.
                    intent.flags = intent.flags + Intent.FLAG_ACTIVITY_CLEAR_TASK
                    intent.flags = intent.flags + Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                    finish()
                } else if (intent.hasExtra("from_service")) {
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
        } else if (action == SetupViewModel.SetupAction.SKIP) {
            // Persists the switch state first, so the condition below reads the value the user
            // just chose.
            PreferenceHelper.setKioskEnabled(binding.kioskSwitchAction.isChecked)

            if (SetupHelper.isLockScreenEnabled() && SetupHelper.isScreenPinningEnabled() || !PreferenceHelper.isKioskEnabled()) {
                binding.forwardAction.alpha = 1F
                binding.forwardAction.isEnabled = true
                binding.forwardAction.isClickable = true
                binding.forwardAction.isFocusable = true
            } else {
                binding.forwardAction.alpha = 0.4F
                binding.forwardAction.isEnabled = false
                binding.forwardAction.isClickable = false
                binding.forwardAction.isFocusable = false
            }
        } else if (action == SetupViewModel.SetupAction.ERROR) {
            // Any data that is not an Error is ignored silently.
            if (data is Error) {
                showErrorDialog(data.message)
            }
        }
    }
    //endregion

    //region ---> Permission <---
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == SCREEN_PINNING_REQUEST) {
            // The pinning preference is set to true whenever the security settings screen returns,
            // whatever its resultCode.
            PreferenceHelper.setScreenPinning(true)
        }
        // Re-runs both checks after either settings screen, so the indicators match the device
        // state on return.
        onAction(SetupViewModel.SetupAction.CHECK_SCREEN_LOCK)
        onAction(SetupViewModel.SetupAction.CHECK_SCREEN_PINNING)
    }
    //endregion

}
