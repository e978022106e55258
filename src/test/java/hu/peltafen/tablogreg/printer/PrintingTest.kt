/*
 * Exercises printer handling under Robolectric: the service menu's printer dialog (bonded-device
 * list, printer and paper choice, test print, status polling, removal), tickets the server pushes
 * for printing or holding while a job runs, and how the registration screen reacts to a polled
 * printer error. Each test drives an AppHost, moves its clock with run, and reads the result
 * through Printer's static printedPages list and errorState field. The constructor clears
 * printedPages and @After resets errorState, so neither leaks into the next test. Dialog helpers
 * look views up by resource name in the latest dialog, and registrationBringsATicket reads whether
 * the server treats the device as having a printer by counting broadcasts.
 */
package hu.peltafen.tablogreg.printer

import android.Manifest
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obvovan.ptouch.sdk.PrintedPage
import com.obvovan.ptouch.sdk.Printer
import com.obvovan.ptouch.sdk.PrinterInfo
import hu.peltafen.tablogreg.AppHost
import hu.peltafen.tablogreg.Backend
import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.model.data.GuestRegistration
import hu.peltafen.tablogreg.model.helper.PreferenceHelper
import hu.peltafen.tablogreg.model.socket.EVENT_GUEST_REG_SUCCESS
import hu.peltafen.tablogreg.model.socket.EVENT_PRINT_TICKET
import hu.peltafen.tablogreg.model.socket.SocketHelper
import hu.peltafen.tablogreg.util.PrinterManager
import hu.peltafen.tablogreg.view.controller.ControllerActivity
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PrintingTest {
    /**
     * JUnit builds a new instance for each test method, so this clear runs once per test and every
     * test starts with no printed pages.
     */
    private val host = AppHost().also { Printer.printedPages.clear() }

    /**
     * errorState is static and shared; resetting it after every test keeps an error set by one
     * test out of the next one's polls.
     */
    @After
    fun printerFine() { Printer.errorState = PrinterInfo.ErrorCode.ERROR_NONE }

    /**
     * Every dialog helper acts on the most recently created dialog, so once a newer dialog opens
     * the earlier one is no longer reachable through them.
     */
    private fun dialog() = ShadowDialog.getLatestDialog()
    /**
     * Resolves an id from its resource name at run time, so the helpers can take the plain names
     * the layouts use.
     */
    private fun id(name: String) = host.app.resources.getIdentifier(name, "id", host.app.packageName)
    private fun <T : View> Dialog.view(name: String): T = findViewById(id(name))
    private fun text(name: String) = dialog().view<TextView>(name).text.toString()
    /**
     * After each click the host runs 300 ms so the dialog's reaction has happened before the
     * caller reads anything.
     */
    private fun click(name: String) = dialog().view<View>(name).performClick().also { host.run(300) }

    /** The rows of a list in the open dialog, by the text each shows in [label]. */
    private fun rows(list: String, label: String = "paper_width_label") = dialog().view<RecyclerView>(list).let { r ->
        (0 until r.childCount).map { r.getChildAt(it) }.associateBy { it.findViewById<TextView>(id(label)).text.toString() }
    }

    /** A guest registers (as the registration screen sends it): does the server send a ticket, as for a device with a printer? */
    private fun registrationBringsATicket(): Boolean {
        // broadcastIntents keeps every broadcast since the app started, so the method compares
        // against counts taken before this registration instead of against zero.
        fun sent(action: String) = shadowOf(host.app).broadcastIntents.count { it.action == action }
        val (answers, tickets) = sent(EVENT_GUEST_REG_SUCCESS) to sent(EVENT_PRINT_TICKET)
        SocketHelper.registerGuest(GuestRegistration("Ann", "Lee", "", "Eva Nagy", "", null))
        // Waits up to 5 s for the registration answer and then 500 ms more, so a ticket event that
        // arrives just after the answer is still counted.
        host.run(5000) { sent(EVENT_GUEST_REG_SUCCESS) > answers }.run(500)
        // True only if at least one new ticket broadcast arrived during this registration.
        return sent(EVENT_PRINT_TICKET) > tickets
    }

    /** A QL-820NWB with 62 mm roll labels, as the printer settings leave it. */
    private fun storedPrinter() {
        // Stores the printer through PrinterManager and the paper choice straight in preferences,
        // so a test starts with both set without going through the dialog.
        PrinterManager.setupPrinter(Pair("QL_820NWB5539", QL_MAC))
        // apply writes to disk later but updates the in-memory preferences at once, so reads later
        // in the same process see the value.
        PreferenceHelper.editPref.putString("paperSize", "RollW62").apply()
    }

    @Test
    fun printerSettingsPairedDevicesChoosePrinterAndPaperTestPrintPollDelete() {
        // Granted before the app starts, so the printer dialog can read bonded devices and their
        // names.
        shadowOf(host.app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val bluetooth = BluetoothAdapter.getDefaultAdapter()
        shadowOf(bluetooth).setEnabled(true)
        // One of the two bonded devices is not a printer; the assertion below shows that the list
        // does not filter by device type.
        shadowOf(bluetooth).setBondedDevices(mapOf("RJ-2150-0042" to RJ_MAC, "Keyboard K380" to "00:1F:20:00:00:01").map { (name, mac) ->
            bluetooth.getRemoteDevice(mac).also { shadowOf(it).setName(name) }
        }.toSet())
        host.startRegistered()
        // Eleven taps with 50 ms between them; the test relies on this bringing up the device-code
        // dialog.
        repeat(11) { host.view<View>("service_action").performClick(); host.run(50) }
        dialog().view<TextView>("device_id_code_input").text = "DEV-1001"
        click("open_action")
        // run returns the host, so the click is chained; waits up to 5 s for the service menu.
        host.run(5000) { host.screen() == "ServiceMenuActivity" }.click("printer_action")

        // Rows are keyed by the device name they show; only rows the RecyclerView has laid out
        // count as children.
        val devices = rows("printer_paired_devices_recyclerview", "bl_device_name_value")
        assertEquals(setOf("RJ-2150-0042", "Keyboard K380"), devices.keys)
        // Before any printer is chosen, registering a guest brings no ticket.
        assertFalse(registrationBringsATicket())
        devices.getValue("RJ-2150-0042").findViewById<View>(R.id.printer_select_action).performClick()
        host.run(500)
        // Name and serial are shown in separate views; joining them with a space compares both at
        // once: the model name, then the MAC.
        assertEquals("RJ_2150 $RJ_MAC", text("printer_name_value") + " " + text("printer_serial_number_value"))
        assertTrue("connectPrinterv3 reached the server", registrationBringsATicket())

        // A test print with no paper size set only shows a toast; nothing is printed.
        click("printer_test_action")
        assertEquals("Setup paper size first.", ShadowToast.getTextOfLatestToast())
        // A lambda, so every call re-reads the rows after the list rebinds instead of holding
        // stale views.
        val paper = { rows("printer_paper_size_recyclerview") }
        // This printer offers exactly two widths, in this order.
        assertEquals(listOf("51mm", "58mm"), paper().keys.toList())
        paper().getValue("58mm").performClick()
        host.run(300)
        assertEquals(View.VISIBLE, paper().getValue("58mm").findViewById<View>(R.id.paper_checked).visibility)
        click("printer_test_action")
        // Waits until a page is printed and the test button is enabled again, so the job has
        // finished before state is read.
        host.run(5000) { Printer.printedPages.isNotEmpty() && dialog().view<View>("printer_test_action").isEnabled }
        assertEquals("Printer available", text("printer_state_label"))
        // The test print is rendered to this fixed file name in filesDir.
        val testPage = File(host.app.filesDir, "tablog_print.pdf").path
        // The paper here is the printer library's roll label ("Roll 58.0 Mm"), unlike the stored
        // test's "W62" below.
        assertEquals(listOf(PrintedPage(testPage, 1, PrinterInfo.Model.RJ_2150, "Roll 58.0 Mm", RJ_MAC)), Printer.printedPages)

        // The next status poll sees the cover error; the 12 s wait bounds how soon the dialog must
        // notice it.
        Printer.errorState = PrinterInfo.ErrorCode.ERROR_COVER_OPEN
        host.run(12000) { text("printer_state_label") == "Printer not available" }
        // The detail view shows the error code's enum name.
        assertEquals("ERROR_COVER_OPEN", text("printer_state_detail_value"))

        // Deleting returns the dialog to its setup container and removes the stored printer, so
        // registrations bring no ticket again.
        click("printer_delete_action")
        assertEquals(View.VISIBLE, dialog().view<View>("printer_setup_container").visibility)
        assertFalse(PrinterManager.hasPrinterAdded(host.app))
        assertFalse("disconnectPrinterv3 reached the server", registrationBringsATicket())
    }

    @Test
    fun serverTicketIsDownloadedAndPrintedOrQueuedWhilePrinterBusy() {
        // A printer and paper are stored before start, so the controller has a printer from
        // launch.
        storedPrinter()
        host.startRegistered()
        val controller = host.activity as ControllerActivity
        Backend.push("printTicket", "?device=DEV-1001&guest=101")
        // 15 s covers downloading the ticket and printing it; the extra 300 ms lets bindings
        // settle.
        host.run(15000) { Printer.printedPages.isNotEmpty() }.run(300)
        val ticket = { id: Int -> File(host.app.filesDir, "$id.pdf").path }
        // The ticket is saved in filesDir under the guest id; the paper label comes from the
        // stored "RollW62".
        assertEquals(listOf(PrintedPage(ticket(101), 1, PrinterInfo.Model.QL_820NWB, "W62", QL_MAC)), Printer.printedPages)

        controller.mHandle!!.sendEmptyMessage(10002) // a print job starts
        Backend.push("printTicket", "?device=DEV-1001&guest=102")
        // The second ticket is held while mPrintJob is set; the page count below shows it was not
        // printed.
        host.run(15000) { controller.mPrintJob != null }
        assertEquals(1, Printer.printedPages.size)
        controller.mHandle!!.sendEmptyMessage(10003) // and ends
        // Once the job ends, the held ticket prints.
        host.run(5000) { Printer.printedPages.size == 2 }
        assertEquals(ticket(102), Printer.printedPages.last().file)
    }

    @Test
    fun polledPrinterErrorShowsWarningAndBlocksRegistrationUntilCleared() {
        storedPrinter()
        host.startRegistered()
        // A lambda, so each check reads the icon's current visibility.
        val warning = { host.view<View>("registration_printer_warning_icon").visibility }
        assertEquals(View.GONE, warning())
        Printer.errorState = PrinterInfo.ErrorCode.ERROR_COVER_OPEN
        // The warning must appear within 12 s of the error, that is, by the next status poll.
        host.run(12000) { warning() == View.VISIBLE }
        host.click("guest_registration_action")
        // With the error showing, registering opens a dialog whose message ends with the error
        // name in parentheses, and the screen stays on main.
        assertTrue(dialog().view<TextView>("message").text.endsWith("(ERROR_COVER_OPEN)"))
        assertEquals("ControllerActivity / MainFragment2", host.screen())
        // Dismissed so it does not block the screen or confuse later dialog lookups.
        dialog().dismiss()

        Printer.errorState = PrinterInfo.ErrorCode.ERROR_NONE
        // Clearing the error hides the warning after the next poll, and registration then reaches
        // the statement screen.
        host.run(12000) { warning() == View.GONE }
        host.click("guest_registration_action").run(3000) { host.screen().endsWith("GuestStatementFragment") }
        assertEquals("ControllerActivity / GuestStatementFragment", host.screen())
    }

    /**
     * The MACs of the bonded printer and the stored printer, shared so the set-up and the
     * assertions use the same text.
     */
    private companion object {
        const val RJ_MAC = "00:80:77:31:01:07"
        const val QL_MAC = "00:80:92:AA:01:02"
    }
}
