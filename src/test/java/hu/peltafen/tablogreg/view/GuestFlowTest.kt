/*
 * Drives the guest's path through the screens: QR check-in, statements, office choice,
 * registration form and the done screen, plus the required fields and the timeouts. Scanning goes
 * by reflection into the login fragment's barcode Detector and feeds its processor directly,
 * instead of using a camera. What the app sent is read back from SocketHelper's log lines; a lost
 * server answer is made by removing the socket's listener for that event; waiting is done by
 * idling the main looper's clock. Helpers wait for screens (on) and dialogs (error) with time
 * limits, so a missing screen fails the test by assertion or by a null check.
 */
package hu.peltafen.tablogreg.view

import android.os.Looper
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.barcode.Barcode
import hu.peltafen.tablogreg.AppHost
import hu.peltafen.tablogreg.Backend
import hu.peltafen.tablogreg.model.helper.PreferenceHelper
import hu.peltafen.tablogreg.model.socket.SocketHelper
import io.socket.client.Socket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** Jobs 8-12: the guest's way from the main screen (QR check-in or walk-in) to the done screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class GuestFlowTest {
    /**
     * A fresh host per test, as JUnit makes a new instance for each method; each test calls
     * startRegistered itself, some only after changing the backend.
     */
    private val host = AppHost()

    /** Waits for [screen] and lets its bindings settle. */
    private fun on(screen: String) = host.run(20000) { host.screen().endsWith(screen) }.run(300).also { assertTrue(host.screen(), host.screen().endsWith(screen)) }
    /**
     * Resolves a view id from its resource name, for views inside dialogs and list rows.
     */
    private fun id(name: String) = host.app.resources.getIdentifier(name, "id", host.app.packageName)
    private fun text(id: String) = host.view<TextView>(id).text.toString()

    /** The camera sees [code]: the detector hands the QR text to the processor GuestLoginFragment2 set on it. */
    private fun scan(code: String) {
        // The current fragment must be the scan screen, which holds the detector in a field named
        // detector.
        val fragment = host.fragment()!!
        val detector = fragment.javaClass.getDeclaredField("detector").apply { isAccessible = true }.get(fragment) as Detector<*>
        @Suppress("UNCHECKED_CAST")
        val processor = Detector::class.java.declaredFields.first { it.type == Detector.Processor::class.java }
            .apply { isAccessible = true }.get(detector) as Detector.Processor<Barcode>
        // One barcode at key 0, with raw and display value both set to the code.
        val barcodes = SparseArray<Barcode>().apply { put(0, Barcode().apply { rawValue = code; displayValue = code }) }
        // Called directly, as the detector would after a frame; callers then wait with on or error
        // for the result.
        processor.receiveDetections(Detector.Detections(barcodes, Frame.Metadata(), true))
    }
    /**
     * Taps guest login and waits until the scan screen is shown.
     */
    private fun login() = host.click("guest_login_action").also { on("GuestLoginFragment2") }

    /** The message of the error dialog on screen, waiting for it. */
    private fun error(): String {
        // Null unless a dialog is showing and has a message view; otherwise its message text.
        fun shown() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(id("message"))?.text?.toString()
        // Waits up to 20 s for the dialog; the !! below fails the test if none appeared.
        host.run(20000) { shown() != null }
        return shown()!!
    }
    /**
     * Tapping the dialog's container closes it; the 200 ms let the screen react.
     */
    private fun dismiss() = ShadowDialog.getLatestDialog().findViewById<View>(id("container")).performClick().also { host.run(200) }

    /** What the app emitted to the server for [event] (SocketHelper logs each payload it sends). */
    private fun sent(event: String) = ShadowLog.getLogsForTag("SocketHelper").map { it.msg }.last { it.startsWith("$event data sent") }

    /** The server's answer to [event] gets lost. */
    private fun loseAnswer(event: String) =
        (SocketHelper::class.java.getDeclaredField("socket").apply { isAccessible = true }.get(SocketHelper) as Socket).off(event)
    /**
     * idleFor moves the main looper's clock forward and runs every task that falls due, so
     * timeouts of a minute run at once.
     */
    private fun later(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, and the !! then
     * fails the test.
     */
    private fun row(list: String, position: Int) = host.view<RecyclerView>(list).findViewHolderForAdapterPosition(position)!!.itemView
    /**
     * Taps the state image of the statement at this position to agree to it.
     */
    private fun agree(position: Int) = row("statements", position).findViewById<View>(id("statement_state_image")).performClick()
    /**
     * Fills the three required fields of the form's first page and taps next.
     */
    private fun page1(first: String, last: String, company: String) {
        host.type("reg_input_firstname", first).type("reg_input_lastname", last).type("reg_input_company", company).click("reg_input_next_action")
    }

    @Test
    fun qrCheckInSendsTheCodeAndRoutesByTheAnswer() {
        host.startRegistered()
        login()
        // An invitation for another day gives an error dialog and the scan screen stays.
        scan("INV-TOMORROW")
        assertEquals("The invitation is not for today.", error())
        dismiss()
        scan("INV-READY") // the same screen scans again once the error is closed
        on("GuestDoneFragment")
        // The check-in payload holds only the scanned code.
        assertEquals("checkInGuestv2 data sent \n {\"code\":\"INV-READY\"}", sent("checkInGuestv2"))
        host.click("reg_done_next_action")
        on("MainFragment2")
        login()
        scan("INV-TERMS")
        on("GuestStatementFragment")
        // Back from the statements returns to the scan screen, which scans again.
        host.click("back_action")
        on("GuestLoginFragment2")
        scan("INV-TERMS") // the scan screen scans again when the guest comes back to it
        on("GuestStatementFragment")
        host.click("back_action").click("back_action") // one screen each: the scan screen left before routes nothing
        on("MainFragment2")
        login()
        // This code opens the form with first and last name already filled from the invitation.
        scan("INV-REG")
        on("GuestRegistrationFragment")
        assertEquals(listOf("Clara", "Hofmann"), listOf(text("reg_input_firstname"), text("reg_input_lastname")))
    }

    @Test
    fun invitedGuestAgreesToEveryStatementAndTheAcceptanceReachesDone() {
        host.startRegistered()
        login()
        scan("INV-TERMS")
        on("GuestStatementFragment")
        assertTrue(host.texts().containsAll(listOf("Privacy notice", "Safety rules")))
        val statement = row("statements", 1).findViewById<TextView>(id("statement_text"))
        // Tapping a statement's container expands its text; after 500 ms the text has a non-zero
        // height.
        row("statements", 1).findViewById<View>(id("main_container")).performClick()
        host.run(500)
        assertTrue(statement.height > 0)
        // With only the first statement agreed, next gives an error and stays.
        agree(0)
        host.click("reg_statement_next_action")
        assertEquals("Accept every statement.", error())
        dismiss()
        agree(1)
        host.click("reg_statement_next_action")
        on("GuestDoneFragment")
        // The acceptance sends only the invitation's id.
        assertEquals("guestTermsAccepted data sent \n {\"id\":102}", sent("guestTermsAccepted"))
        assertTrue(text("done_description"), text("done_description").startsWith("Welcome, Bela Toth!\nYour host Peter Szabo"))
    }

    @Test
    fun walkInChoosesAnOfficeFromTheGridAndItReachesTheServer() {
        host.startRegistered()
        host.click("guest_registration_action")
        on("GuestStatementFragment")
        agree(0); agree(1)
        host.click("reg_statement_next_action")
        on("GuestCompanyFragment")
        // Waits up to 10 s until both rows show a logo, so the grid has finished loading.
        host.run(10000) { (0..1).all { row("companies", it).findViewById<ImageView>(id("company_logo_image")).drawable != null } }
        assertTrue(host.texts().containsAll(listOf("Acme North office", "Acme South office")))
        host.click("reg_statement_next_action") // no office chosen yet: the dimmed forward does nothing
        assertTrue(host.screen(), host.screen().endsWith("GuestCompanyFragment"))
        assertNotNull(row("companies", 1).findViewById<ImageView>(id("company_logo_image")).drawable)
        row("companies", 1).performClick()
        host.run(300)
        // Only the tapped row shows its check mark.
        assertEquals(listOf(View.GONE, View.VISIBLE), (0..1).map { row("companies", it).findViewById<View>(id("check")).visibility })
        host.click("reg_statement_next_action")
        on("GuestRegistrationFragment")
        page1("Ida", "Molnar", "Wayne")
        // The host field is filled on the next step, after the first page has passed.
        host.type("reg_input_host", "Eva Nagy").click("reg_input_next_action")
        on("GuestDoneFragment")
        // The payload carries the id of the office tapped in the grid.
        assertTrue(sent("registerGuest"), sent("registerGuest").contains("\"companyId\":3"))
    }

    @Test
    fun registrationOfAnInvitedGuestSendsTheQrRegistrationAndOpensDone() {
        host.startRegistered()
        login()
        scan("INV-REG")
        on("GuestRegistrationFragment")
        // First and last name come from the invitation; only the company is typed, and next shows
        // the host field.
        host.type("reg_input_company", "Stark").click("reg_input_next_action")
        host.run(300)
        assertEquals(View.VISIBLE, host.view<View>("reg_input_host").visibility)
        host.type("reg_input_host", "Julia Weber").type("reg_input_comment", "Room 4").click("reg_input_next_action")
        on("GuestDoneFragment")
        // The payload takes its id and names from the invitation and the rest from the form, and
        // carries a companyId though no office was chosen on this path.
        assertEquals("guestQRRegistration data sent \n " +
            "{\"id\":103,\"firstName\":\"Clara\",\"lastName\":\"Hofmann\",\"representedCompany\":\"Stark\",\"host\":\"Julia Weber\",\"comment\":\"Room 4\",\"companyId\":1}",
            sent("guestQRRegistration"))
        assertTrue(text("done_description").startsWith("Welcome, Clara Hofmann!\nYour host Julia Weber"))
    }

    @Test
    fun invitedGuestsAcceptanceWithNoOfficesTimesOutAfter60s() {
        // Pushed before start with no query, so the company has no offices from the beginning.
        Backend.push("updateCompany", "", """{"companies":null}""")
        host.startRegistered()
        login()
        scan("INV-TERMS")
        on("GuestStatementFragment")
        agree(0); agree(1)
        // The acceptance answer never arrives, so only the timeout can end the wait.
        loseAnswer("guestTermsAcceptedSuccess")
        host.click("reg_statement_next_action")
        // 61 s passes the 60 s limit by one second.
        later(61)
        assertEquals("The network request timed out.", error())
    }

    @Test
    fun doneScreenWelcomesGuestAndHostThenCountsDownToMainInTheFirstLanguage() {
        host.startRegistered()
        // Set after start, so the reset to the first language at the end can be seen.
        PreferenceHelper.languageCode = "de"
        login()
        scan("INV-READY")
        on("GuestDoneFragment")
        assertEquals("Welcome, Anna Kovacs!\nYour host Eva Nagy has been notified.\nPlease take your visitor ticket.", text("done_description"))
        later(3)
        // After 3 s the label shows 6 or 7, depending on when the first tick lands.
        assertTrue(text("reg_done_next_label"), text("reg_done_next_label").matches(Regex("Main screen \\([67]\\)")))
        host.away(stop = true) // the countdown goes on when the screen comes back
        // 8 s more ends the countdown, which then opens main.
        later(8)
        on("MainFragment2")
        // Going back to main resets the language to "en".
        assertEquals("en", PreferenceHelper.languageCode)
    }

    // The rules these jobs rest on: the form's required fields and the timeouts of the two waits.

    @Test
    fun registrationFirstPageNeedsFirstNameLastNameAndCompany() {
        host.startRegistered()
        login()
        // Without an invitation the guest goes through statements and the office grid, as on the
        // walk-in path.
        host.click("no_invite_action")
        on("GuestStatementFragment")
        agree(0); agree(1)
        host.click("reg_statement_next_action")
        on("GuestCompanyFragment")
        row("companies", 0).performClick()
        host.click("reg_statement_next_action")
        on("GuestRegistrationFragment")
        // Each triple leaves exactly one required field empty.
        for ((first, last, company) in listOf(Triple("", "Molnar", "Wayne"), Triple("Ida", "", "Wayne"), Triple("Ida", "Molnar", ""))) {
            page1(first, last, company)
            assertEquals("Fill in every field.", error())
            dismiss()
            // The first page stays visible after each error.
            assertEquals(View.VISIBLE, host.view<View>("reg_input_firstname").visibility)
        }
    }

    @Test
    fun registrationTimesOutAfter60sCheckInAfter15sAndAnIdleScanScreenGoesBackAfter30s() {
        // Fails if a dialog is showing.
        fun noDialog() = assertEquals(null, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })
        host.startRegistered()
        login()
        scan("INV-REG")
        on("GuestRegistrationFragment")
        host.type("reg_input_company", "Stark").click("reg_input_next_action")
        // The registration answer is lost, so the wait can end only by timeout.
        loseAnswer("registerGuestSuccess")
        host.click("reg_input_next_action")
        // At 59 s no timeout dialog yet; 2 s more passes the 60 s limit.
        later(59)
        noDialog()
        later(2)
        assertEquals("The network request timed out.", error())
        dismiss()
        // One back per screen: form, office grid, statements.
        host.click("back_action").click("back_action").click("back_action")
        on("MainFragment2")

        login()
        // The check-in answer is lost, so the wait can end only by timeout.
        loseAnswer("checkInGuestSuccess")
        scan("INV-READY")
        // 14 s shows nothing; 2 s more passes the 15 s limit.
        later(14)
        noDialog()
        later(2)
        assertEquals("The network request timed out.", error())
        dismiss()
        // 14 + 2 + 15 = 31 s after the scan, past the 30 s the scan screen stays while idle.
        later(15)
        on("MainFragment2")
    }
}
