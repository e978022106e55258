/*
 * Shows the splash layout, then after a fixed delay picks the next screen from permission and
 * kiosk setup state and starts it in a fresh task. onCreate binds the view model, schedules
 * forwardRunnable on the inherited handler and stores a text size measured from the laid-out
 * placeholder label. The runnable routes through onAction, which also serves as the view model's
 * callback.
 */
package hu.peltafen.tablogreg.view.splash

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.base.BaseActivity
import hu.peltafen.tablogreg.databinding.ActivitySplashBinding
import hu.peltafen.tablogreg.model.helper.PermissionHelper
import hu.peltafen.tablogreg.model.helper.PreferenceHelper
import hu.peltafen.tablogreg.model.helper.SetupHelper
import hu.peltafen.tablogreg.util.LanguageUtils
import hu.peltafen.tablogreg.util.pixelsToSp
import hu.peltafen.tablogreg.view.appreg.AppRegActivity
import hu.peltafen.tablogreg.view.permissions.PermissionsActivity
import hu.peltafen.tablogreg.view.setup.SetupActivity

/**
 * Milliseconds the splash stays visible before forwardRunnable runs.
 */
private const val FORWARD_DELAY = 3000L

class SplashActivity: BaseActivity(), SplashViewModel.ISplashCallback {
    lateinit var binding: ActivitySplashBinding
    val viewModel: SplashViewModel by lazy { SplashViewModel(this) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_splash )
        this.binding.vm = this.viewModel
        initLayout()
        handler.postDelayed(forwardRunnable, FORWARD_DELAY)
        LanguageUtils.init()
    }

    /**
     * Missing permissions win first; otherwise app registration opens when kiosk mode is off or
     * both lock screen and screen pinning are enabled, and the setup screen opens for kiosk mode
     * with either one missing.
     */
    private val forwardRunnable = Runnable {
        if (!PermissionHelper.isGrantedAllPermissions())
            onAction(SplashViewModel.AppRegAction.PERMISSIONS)
        else if ((SetupHelper.isLockScreenEnabled() && SetupHelper.isScreenPinningEnabled()) || !PreferenceHelper.isKioskEnabled())
            onAction(SplashViewModel.AppRegAction.APP_REG)
		else
            onAction(SplashViewModel.AppRegAction.LOCK_SCREEN)
    }

    override fun initLayout() {
        // Posted so the label has been measured; the converted size is scaled by 1.2, e.g. 20
        // becomes 24 for guest registration text.
        binding.placeholderLabel.post {
            val placeholderLabelTextSizeSp = pixelsToSp(this, binding.placeholderLabel.textSize)
            PreferenceHelper.guestRegTextSize = placeholderLabelTextSizeSp * 1.2f
        }
    }

    override fun onAction(action: Any, data: Any?) {
        // Each branch starts its screen in a cleared task and finishes the splash, so back cannot
        // return here; other action values are ignored.
        if(action == SplashViewModel.AppRegAction.APP_REG) {
            val intent = Intent(this, AppRegActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Adding works like OR here because the three flags are distinct single bits.
            intent.flags += Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.flags += Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        } else if(action == SplashViewModel.AppRegAction.PERMISSIONS) {
            val intent = Intent(this, PermissionsActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.flags += Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.flags += Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        }  else if (action == SplashViewModel.AppRegAction.LOCK_SCREEN) {
			val intent = Intent(this, SetupActivity::class.java)
			intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
			intent.flags += Intent.FLAG_ACTIVITY_CLEAR_TASK
			intent.flags += Intent.FLAG_ACTIVITY_CLEAR_TOP
			startActivity(intent)
			finish()
        }
    }
}
