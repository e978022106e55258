/*
 * Tests what server events on the socket do to a registered device: a new token, a company update,
 * socket errors, a banned device and a disconnect. Each test queues an event with Backend.push,
 * addressed to the device through the query string. It then polls until the token, the texts or
 * the screen change. The banned case starts from stored credentials and a plain launch instead of
 * startRegistered.
 */
package hu.peltafen.tablogreg.view

import android.Manifest
import android.view.View
import android.widget.TextView
import hu.peltafen.tablogreg.AppHost
import hu.peltafen.tablogreg.Backend
import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.model.helper.CompanyHelper
import hu.peltafen.tablogreg.model.helper.PreferenceHelper
import hu.peltafen.tablogreg.model.socket.SocketHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SocketSessionTest {

    @Test
    fun serverRefreshesTheTokenAndPushesACompanyUpdateToTheMainScreen() {
        val host = AppHost().startRegistered()
        assertEquals("tok-1001-a7f3", PreferenceHelper.token)
        Backend.push("newToken", "?device=DEV-1001")
        // Polls until the token differs from the one given at registration.
        host.run(5000) { PreferenceHelper.token != "tok-1001-a7f3" }
        // Refreshed tokens start with tok-dev-1001-, unlike the first token, tok-1001-a7f3.
        assertTrue(PreferenceHelper.token!!.startsWith("tok-dev-1001-"))

        // The update carries only a new address name. The welcome text must stay on screen beside
        // it.
        Backend.push("updateCompany", "?device=DEV-1001", """{"address":{"id":11,"companyId":1,"name":"Acme Lobby"}}""")
        host.run(5000) { host.texts().contains("Acme Lobby") }
        assertEquals("ControllerActivity / MainFragment2", host.screen())
        assertTrue(host.texts().containsAll(listOf("Acme Lobby", "Welcome to Acme")))
    }

    @Test
    fun socketErrorsStayOnTheMainScreenOrShowTheErrorScreenByCode() {
        val host = AppHost().startRegistered()
        Backend.push("socketError", "?device=DEV-1001&code=2001")
        // Code 2001 gets 1 s to act and must leave the main screen in place.
        host.run(1000)
        assertEquals("ControllerActivity / MainFragment2", host.screen())
        // Code 3003 instead opens the error fragment with that code's message.
        Backend.push("socketError", "?device=DEV-1001&code=3003")
        host.run(5000) { host.screen().endsWith("ErrorFragment") }
        assertEquals("ControllerActivity / ErrorFragment", host.screen())
        assertEquals(host.app.getString(R.string.error_3003), host.view<TextView>("message").text.toString())
    }

    @Test
    fun bannedDeviceIsLoggedOutToTheSplashWithEverythingCleared() {
        val host = AppHost()
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA)
        PreferenceHelper.setKioskEnabled(false)
        PreferenceHelper.code = "DEV-BANNED"
        PreferenceHelper.token = "tok-banned-0000"
        // Runs until the ban dialog shows, for up to 15 s.
        host.launch().run(15000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(host.app.getString(R.string.error_3004), dialog.findViewById<TextView>(R.id.message).text.toString())
        // Clicking the dialog's container closes it; the splash and cleared state are expected
        // after this.
        dialog.findViewById<View>(R.id.container).performClick()
        host.run(3000) { host.screen() == "SplashActivity" }
        assertEquals("SplashActivity", host.screen())
        // The Elvis chain passes only when both code and token are null.
        assertNull(PreferenceHelper.code ?: PreferenceHelper.token)
        assertFalse(CompanyHelper.hasCompanyData || SocketHelper.isConnected)
    }

    @Test
    fun serverDisconnectShowsTheErrorScreenThenReconnectsToTheMainScreen() {
        val host = AppHost().startRegistered()
        Backend.push("disconnect", "?device=DEV-1001")
        // A server disconnect must show the error fragment with error_50003 and leave the socket
        // marked down.
        host.run(5000) { host.screen().endsWith("ErrorFragment") }
        assertEquals(host.app.getString(R.string.error_50003), host.view<TextView>("message").text.toString())
        assertFalse(SocketHelper.isConnected)
        // Without further input, the app must reconnect within 20 s and return to the main screen
        // with a token stored.
        host.run(20000) { host.screen().endsWith("MainFragment2") }
        assertEquals("ControllerActivity / MainFragment2", host.screen())
        assertTrue(SocketHelper.isConnected)
        assertNotEquals(null, PreferenceHelper.token)
    }
}
