package hu.peltafen.tablogreg.model.helper

import android.app.KeyguardManager
import android.content.Context

import hu.peltafen.tablogreg.TabLogRegApp

object SetupHelper {

    /**
     * A secure lock screen (PIN, pattern or password) is set.
     */
    fun isLockScreenEnabled(): Boolean =
        (TabLogRegApp.app.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isKeyguardSecure

    /**
     * What SetupActivity stored after the user came back from the security settings.
     */
    fun isScreenPinningEnabled(): Boolean = PreferenceHelper.isScreenPinning()
}
