/*
 * Covers device registration on AppRegActivity: a known code, an empty or unknown code, an
 * unreachable server, and a code already stored. Helpers open the app at the registration screen,
 * type a code and press register, and read the message of the latest dialog once it shows.
 * withSocketUrl points the app's socket at another address for the length of one block, then puts
 * the old one back.
 */
package hu.peltafen.tablogreg.view

import android.Manifest
import android.content.Intent
import android.widget.TextView
import hu.peltafen.tablogreg.AppHost
import hu.peltafen.tablogreg.BuildConfig
import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.model.helper.PreferenceHelper
import hu.peltafen.tablogreg.view.appreg.AppRegActivity
import hu.peltafen.tablogreg.view.controller.ControllerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class RegistrationTest {

    /** The app started from its launcher, with the camera allowed and kiosk mode off, at the registration screen. */
    private fun atRegistration(): AppHost {
        val host = AppHost()
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA)
        PreferenceHelper.setKioskEnabled(false)
        // Returns the host once the screen is exactly AppRegActivity, or after 8 s.
        return host.launch().run(8000) { host.screen() == "AppRegActivity" }
    }

    /**
     * type and click return the host, so callers can chain run onto the result.
     */
    private fun register(host: AppHost, code: String) = host.type("device_id_code_input", code).click("register_device_action")

    /** The message of the error dialog on screen, once it shows. */
    private fun dialogMessage(host: AppHost, ms: Long = 10000): String? {
        // Waits until a dialog shows or ms pass; with 0 it only checks what is already on screen.
        host.run(ms) { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Gives null when there is no dialog, the dialog is hidden, or it has no message view.
        return ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.message)?.text?.toString()
    }

    @Test
    fun knownCodeRegistersTheDeviceAndOpensTheCompanyLoader() {
        val host = atRegistration()
        // The empty-code dialog must already be showing, since it is read with no wait.
        register(host, "")
        assertEquals(host.app.getString(R.string.error_10001), dialogMessage(host, 0))
        // Cancelled so the next dialog found belongs to the next attempt.
        ShadowDialog.getLatestDialog().cancel()

        register(host, "DEV-1001").run(10000) { host.screen().startsWith("ControllerActivity") }
        assertEquals("ControllerActivity / CompanyLoaderFragment", host.screen())
        // The controller must be started with a payload extra of LOADER.
        assertEquals("LOADER", host.activity.intent.getStringExtra("payload"))
        assertEquals("DEV-1001", PreferenceHelper.code)
        host.run(20000) { host.screen().endsWith("MainFragment2") }
        // The backend's token for this device must be stored once the main screen is reached.
        assertEquals("tok-1001-a7f3", PreferenceHelper.token)
        assertEquals("ControllerActivity / MainFragment2", host.screen())
    }

    @Test
    fun unknownCodeShowsTheServersErrorAndStoresNothing() {
        val host = atRegistration()
        register(host, "DEV-9999")
        assertEquals(host.app.getString(R.string.error_3003), dialogMessage(host))
        assertEquals("AppRegActivity", host.screen())
        // A refused code leaves no code stored.
        assertNull(PreferenceHelper.code)
    }

    @Test
    fun unreachableServerShowsAConnectError() {
        val host = atRegistration()
        // Port 0 makes the OS pick a free port, and use closes the socket at once. Nothing then
        // listens at that address, so the connect fails.
        withSocketUrl("http://127.0.0.1:" + ServerSocket(0).use { it.localPort }) { register(host, "DEV-1001") }
        // The expected text is the connect error followed by " - -50005".
        assertEquals(host.app.getString(R.string.error_50001) + " - -50005", dialogMessage(host))
        assertEquals("AppRegActivity", host.screen())
        assertNull(PreferenceHelper.code)
    }

    @Test
    fun storedCodeForwardsAtOnce() {
        val host = AppHost()
        PreferenceHelper.code = "DEV-1001"
        // With a code stored, the registration screen finishes itself and starts
        // ControllerActivity without any input.
        val screen = host.open<AppRegActivity>(Intent(host.app, AppRegActivity::class.java))
        assertTrue(screen.isFinishing)
        assertEquals(ControllerActivity::class.java.name, shadowOf(host.app).nextStartedActivity.component!!.className)
    }

    /** Points the app's socket at another address (BuildConfig is read once per run) while [block] runs. */
    private fun withSocketUrl(url: String, block: () -> Unit) {
        val field = BuildConfig::class.java.getDeclaredField("SOCKET_URL")
        // Unsafe's instance is read from its private theUnsafe field by reflection.
        val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        val old = BuildConfig.SOCKET_URL
        // Writes the new value straight into the static field's storage, bypassing final. The
        // finally block restores the old value even when block throws.
        unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), url)
        try { block() } finally { unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), old) }
    }
}
