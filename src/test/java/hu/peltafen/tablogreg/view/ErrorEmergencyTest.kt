/*
 * Tests how ControllerActivity handles errors and emergencies: server pushes, or direct onAction
 * calls, send it to ErrorFragment, EmergencyFragment or back to MainFragment2. The tests check the
 * error screen's countdown and controls, the doubling reconnect wait, routing by error code, the
 * alarm player's state, and behavior while the activity is paused or stopped. Each test builds its
 * own registered AppHost and waits for screens with reach. The alarm is read by reflection from
 * EmergencyFragment's lazily created player, and @Before gives Robolectric's MediaPlayer shadow
 * media info for any source so that player can be prepared and started.
 */
package hu.peltafen.tablogreg.view

import android.content.Intent
import android.media.MediaPlayer
import android.view.View
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.tablogreg.AppHost
import hu.peltafen.tablogreg.Backend
import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.model.error.ErrorEnum.*
import hu.peltafen.tablogreg.model.error.ErrorHandler.resolve
import hu.peltafen.tablogreg.model.helper.PreferenceHelper
import hu.peltafen.tablogreg.model.socket.SocketHelper
import hu.peltafen.tablogreg.view.controller.ControllerActivity
import hu.peltafen.tablogreg.view.controller.ControllerViewModel.ControllerAction
import hu.peltafen.tablogreg.view.emergency.EmergencyFragment
import hu.peltafen.tablogreg.view.error.ErrorFragment
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import org.robolectric.shadows.ShadowMediaPlayer.State

/** Jobs 13 (error screen) and 14 (emergency), ControllerActivity's error routing, the reconnect backoff. */
@RunWith(RobolectricTestRunner::class)
class ErrorEmergencyTest {
    /**
     * Answers every data source with a 3000 ms duration and no preparation delay.
     */
    @Before
    fun alarmSound() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }

    private fun AppHost.reconnectLabel() = view<TextView>("reconnect_label").text.toString()
    private fun AppHost.alarm(): ShadowMediaPlayer {
        // Kotlin keeps a by-lazy property in a field named after it with a $delegate suffix;
        // reading that field gives the Lazy.
        val player = EmergencyFragment::class.java.getDeclaredField("player\$delegate").apply { isAccessible = true }
        // The current fragment must be an EmergencyFragment or Field.get throws; reading value
        // creates the player if it did not exist yet.
        return shadowOf((player.get(fragment()) as Lazy<*>).value as MediaPlayer)
    }

    @Test
    fun lostConnectionShowsErrorScreenCountsDownAndReconnects() {
        val host = AppHost().startRegistered()
        // The pushed disconnect drops the socket, which sends the app to the error screen.
        Backend.push("disconnect", "?device=DEV-1001")
        // The extra 2 s lets the countdown label start.
        host.reach("ErrorFragment").run(2000)
        assertTrue(host.texts().containsAll(listOf("Something went wrong", "No connection to the server.")))
        assertTrue(host.reconnectLabel(), host.reconnectLabel().startsWith("Reconnecting in"))
        val flags = host.view<RecyclerView>("languages_recyclerview")
        // Three language flags; tapping the third sets the language to "de".
        assertEquals(3, flags.adapter!!.itemCount)
        flags.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.flag).performClick()
        assertEquals("de", PreferenceHelper.languageCode)
        host.click("service_menu_action")
        // The service menu opens on top of the error screen; once it is cancelled the countdown
        // still reconnects and returns to main.
        assertTrue((host.activity as ControllerActivity).serviceMenuDialog.isShowing)
        (host.activity as ControllerActivity).serviceMenuDialog.cancel()
        host.reach("MainFragment2")
    }

    @Test
    fun companyDataErrorRefetchesTheCompanyInsteadOfReconnecting() {
        val host = AppHost().startRegistered()
        // A company update with no logo is treated as a data error, not a connection error.
        Backend.push("updateCompany", "?device=DEV-1001", """{"logo": null}""")
        host.reach("ErrorFragment").run(2000)
        assertTrue(host.texts().contains("The company has no logo."))
        // The label shows the company refetch countdown, not the reconnect one.
        assertTrue(host.reconnectLabel(), host.reconnectLabel().startsWith("Updating company data in"))
        Backend.reset() // the server's company has its logo again; the socket stays connected
        // The refetch succeeds this time and the app returns to main without reconnecting.
        host.reach("MainFragment2")
    }

    @Test
    fun reconnectWaitDoublesAfterEachFailureUpTo320s() {
        val host = AppHost().startRegistered()
        (host.activity as ControllerActivity).onAction(ControllerAction.ERROR, resolve(NETWORK_ERROR, -50003L))
        // Cast so the test can set lock and read RECONNECT_DELAY_MS.
        val error = host.reach("ErrorFragment").fragment() as ErrorFragment
        val waits = (1..6).map {
            error.lock = false // as when the running countdown has finished
            // Each connect-error broadcast received while unlocked schedules another, longer wait.
            host.app.sendBroadcast(Intent("hu.peltafen.taglogreg.model.socket.EVENT_CONNECT_ERROR"))
            // The wait is read only after idling, so the doubling for this failure has been
            // applied.
            host.idle()
            error.RECONNECT_DELAY_MS / 1000
        }
        // Starts at 20 s and doubles: 20, 40, 80, 160, 320; the sixth would be 640 but stays
        // capped at 320.
        assertEquals(listOf(20L, 40L, 80L, 160L, 320L, 320L), waits)
        // Either of two neighbouring values is accepted, so how the running countdown rounds does
        // not fail the check.
        assertTrue(host.reconnectLabel(), host.reconnectLabel().matches(Regex("Reconnecting in 32[01] s")))
    }

    @Test
    fun controllerRoutesErrorsByCode() {
        val host = AppHost().startRegistered()
        val controller = host.activity as ControllerActivity
        // "back" calls main(); any other value goes to onAction as error data, and the host then
        // waits up to 500 ms for the expected screen.
        fun route(data: Any?, expected: String) {
            if (data == "back") controller.main() else controller.onAction(ControllerAction.ERROR, data)
            host.run(500).reach(expected)
        }
        route(resolve(LOCAL_ERROR, 2001L), "MainFragment2") // the screen handles it
        route(resolve(LOCAL_ERROR, 3003L), "ErrorFragment")
        assertTrue(host.texts().contains(controller.getString(R.string.error_3003)))
        route("back", "MainFragment2")
        // Data that is not an error still opens the error screen, showing the error_99999 text.
        route("not an error", "ErrorFragment")
        assertTrue(host.texts().contains(controller.getString(R.string.error_99999)))
        route("back", "MainFragment2")
        controller.onAction(ControllerAction.EMERGENCY_START)
        host.reach("EmergencyFragment")
        // While the emergency screen shows, a network error does not replace it.
        route(resolve(NETWORK_ERROR, -50003L), "EmergencyFragment") // dropped during an emergency
        route("back", "MainFragment2")

        controller.onAction(ControllerAction.ERROR, resolve(LOCAL_ERROR, 3001L))
        // This code opens a dialog instead of a screen; its message is the error_3004 text.
        val banned = ShadowDialog.getLatestDialog()
        assertEquals(controller.getString(R.string.error_3004), banned.findViewById<TextView>(R.id.message).text)
        banned.findViewById<View>(R.id.container).performClick()
        // Tapping the dialog goes to SplashActivity and clears the stored device code.
        host.reach("SplashActivity")
        assertNull(PreferenceHelper.code)
    }

    @Test
    fun serverAlarmSoundsUntilServerEndsItOrServiceLoginHaltsIt() {
        val host = AppHost().startRegistered()
        Backend.push("emergencyActivateClient", "?device=DEV-1001")
        host.reach("EmergencyFragment")
        assertTrue(host.texts().contains("Emergency! Leave the building."))
        // The alarm plays for as long as the emergency screen is shown.
        assertEquals(State.STARTED, host.alarm().state)
        Backend.push("emergencyDeactivateClient", "?device=DEV-1001")
        // A server deactivation alone returns to main.
        host.reach("MainFragment2")

        Backend.push("emergencyActivateClient", "?device=DEV-1001")
        // Opening the service menu on the emergency screen and entering the device code halts the
        // alarm.
        val halt = host.reach("EmergencyFragment").click("service_menu_action").let { ShadowDialog.getLatestDialog() }
        halt.findViewById<EditText>(R.id.device_id_code_input).setText("DEV-1001")
        halt.findViewById<View>(R.id.open_action).performClick()
        // The alarm is stopped before the return to main is checked.
        assertEquals(State.STOPPED, host.alarm().state)
        host.reach("MainFragment2")
    }

    @Test
    fun pausedOrLeftScreensGoOnReconnectingAndSoundingTheAlarm() {
        val host = AppHost().startRegistered()
        Backend.push("disconnect", "?device=DEV-1001")
        // Pausing while the countdown runs does not stop it; reconnecting still returns to main.
        host.reach("ErrorFragment").run(2000).away(stop = false) // paused while the countdown runs
        host.reach("MainFragment2")

        Backend.push("emergencyActivateClient", "?device=DEV-1001")
        // ASSERT makes the shadow throw on any call that is invalid in the player's current state
        // instead of ignoring it.
        host.reach("EmergencyFragment").alarm().invalidStateBehavior = ShadowMediaPlayer.InvalidStateBehavior.ASSERT // as on a device
        // Stopping the activity leaves the alarm playing.
        host.away(stop = true)
        assertEquals(State.STARTED, host.alarm().state)
        Backend.push("disconnect", "?device=DEV-1001")
        // A disconnect arrives during the emergency while the activity is paused; the socket must
        // come back within 15 s.
        host.run(1000).away(stop = false)
        host.run(15000) { SocketHelper.isConnected }
        assertTrue(SocketHelper.isConnected)
        Backend.push("emergencyDeactivateClient", "?device=DEV-1001")
        // Deactivation after the reconnect still reaches main.
        host.reach("MainFragment2")
        // The emergency screen that was left listens to the socket no more.
        assertTrue(shadowOf(host.app).registeredReceivers.none { it.broadcastReceiver.javaClass.name.startsWith(EmergencyFragment::class.java.name) })
    }
}
