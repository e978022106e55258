/*
 * Checks the start-up path. The splash routes by camera permission, screen lock, pinning and kiosk
 * mode, and the tests then exercise the permissions and setup screens. The file also defines
 * reach, which the other view tests use to wait for a screen. reach fails with the current
 * screen's name when that screen is not reached. Holo red and green label colours mark each
 * requirement as missing or met.
 */
package hu.peltafen.tablogreg.view

import android.Manifest.permission.CAMERA
import android.app.Activity
import android.app.KeyguardManager
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import hu.peltafen.tablogreg.AppHost
import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.model.helper.PreferenceHelper
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Runs the app until the screen ("Activity / Fragment") ends with [name], and asserts it got there. */
internal fun AppHost.reach(name: String, ms: Long = 20000) = apply { run(ms) { screen().endsWith(name) }; assertTrue(screen(), screen().endsWith(name)) }

/** Jobs 1-3: the splash's routing, the permissions screen, the setup (kiosk mode) screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Label colours for a requirement not met (red) and met (green).
     */
    private val red = app.getColor(android.R.color.holo_red_light)
    private val green = app.getColor(android.R.color.holo_green_light)

    /**
     * A label's current text colour, compared against red or green.
     */
    private fun AppHost.color(id: String) = view<TextView>(id).currentTextColor

    /**
     * Launches the app and runs for up to 8 s until the splash has handed over to its next screen.
     */
    private fun launch(): AppHost = AppHost().launch().apply { run(8000) { screen() != "SplashActivity" } }

    @Test
    fun splashWaitsThenRoutesByCameraKioskLockAndPinning() {
        // After 2 s the splash must still be showing; it forwards only later.
        val first = AppHost().launch().run(2000)
        assertEquals("SplashActivity", first.screen())
        // Without camera permission the splash must go to PermissionsActivity.
        first.reach("PermissionsActivity", 5000)

        shadowOf(app).grantPermissions(CAMERA)
        // Camera granted but kiosk on, with no lock and no pinning, leads to setup.
        assertEquals("SetupActivity", launch().screen())
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsKeyguardSecure(true)
        // A secure lock alone still stops at setup.
        assertEquals("SetupActivity", launch().screen())
        PreferenceHelper.setScreenPinning(true)
        // Lock and pinning both set skip setup.
        assertEquals("AppRegActivity", launch().screen())
        PreferenceHelper.setScreenPinning(false)
        PreferenceHelper.setKioskEnabled(false)
        // With pinning off again, turning kiosk off also skips setup. The secure lock set earlier
        // is still in place.
        assertEquals("AppRegActivity", launch().screen())
    }

    @Test
    fun permissionsShowCameraStateRequestItAndForwardWhenGranted() {
        val host = launch()
        assertEquals(red, host.color("camera_permission_label"))
        // Forward stays disabled until the camera is granted.
        assertFalse(host.view<View>("forward_action").isEnabled)
        host.click("camera_permission_action")
        assertEquals(CAMERA, shadowOf(host.activity).lastRequestedPermission.requestedPermissions.single())
        // grant answers the pending request, after which the label must turn green.
        host.grant(CAMERA)
        assertEquals(green, host.color("camera_permission_label"))
        host.click("forward_action").reach("SetupActivity")
    }

    @Test
    fun setupShowsLockAndPinningAndForwardsWhenBothSetOrKioskOff() {
        shadowOf(app).grantPermissions(CAMERA)
        val host = launch()
        assertEquals(red, host.color("lockscreen_permission_label"))
        // With kiosk on and nothing set, forward must not leave setup.
        assertEquals("kiosk on, nothing set: forward stays", "SetupActivity", host.click("forward_action").screen())

        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsKeyguardSecure(true)
        // The pinning action shows a dialog; its positive button must start the security settings
        // for a result.
        host.click("screen_pinning_permission_action")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive).performClick()
        val settings = shadowOf(host.activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_SECURITY_SETTINGS, settings.action)
        // Even a cancelled result makes both labels green here, with the lock now secure.
        shadowOf(host.activity).receiveResult(settings, Activity.RESULT_CANCELED, Intent())
        assertEquals(listOf(green, green), listOf(host.color("lockscreen_permission_label"), host.color("screen_pinning_permission_label")))
        assertTrue(host.view<View>("forward_action").isEnabled)

        // Pinning is turned off again, so only the kiosk switch can let forward through.
        PreferenceHelper.setScreenPinning(false)
        host.click("kiosk_switch_action")
        // The switch must store kiosk as off in preferences.
        assertFalse(PreferenceHelper.isKioskEnabled())
        host.click("forward_action").reach("AppRegActivity")
    }
}
