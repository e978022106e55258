/*
 * Checks the registered main screen and the flows that leave it: branding, date and time, the QR
 * code and flags, the printer warning, language switching, and the service login with its menu.
 * Each test starts from AppHost.startRegistered and drives views by ID. Small extensions read an
 * ImageView's bitmap, find a RecyclerView row, cast the activity to ControllerActivity, and type a
 * code into the service dialog. NATIVE graphics mode provides real bitmaps, which the width and QR
 * pixel checks rely on.
 */
package hu.peltafen.tablogreg.view

import android.graphics.*
import android.graphics.PorterDuff.Mode.SRC_ATOP
import android.graphics.drawable.BitmapDrawable
import android.os.Vibrator
import android.view.View
import android.widget.*
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.*
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import hu.peltafen.tablogreg.AppHost
import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.model.helper.CompanyHelper
import hu.peltafen.tablogreg.model.helper.PreferenceHelper
import hu.peltafen.tablogreg.model.socket.SocketHelper
import hu.peltafen.tablogreg.view.controller.ControllerActivity
import hu.peltafen.tablogreg.view.main.MainFragment2
import hu.peltafen.tablogreg.view.main.MainViewModel
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date

/** Jobs 6 (main screen), 7 (languages) and 15 (service login and service menu). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainScreenTest {
    /**
     * Assumes the drawable is a BitmapDrawable; any other drawable makes the cast throw.
     */
    private fun AppHost.image(id: String) = (view<ImageView>(id).drawable as BitmapDrawable).bitmap
    /**
     * The !! fails the test when the row at that position is not laid out.
     */
    private fun RecyclerView.item(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView
    private val AppHost.controller get() = activity as ControllerActivity

    /**
     * Types the code into the service dialog and presses its open action, as a user would.
     */
    private fun AppHost.enter(code: String) = controller.serviceMenuDialog.run {
        findViewById<EditText>(R.id.device_id_code_input).setText(code)
        findViewById<View>(R.id.open_action).performClick()
    }

    @Test
    fun mainScreenShowsBrandingTextsDateQrFlagsAndItsActions() {
        val host = AppHost().startRegistered()
        assertTrue(host.texts().containsAll(listOf("Acme HQ Reception", "Welcome to Acme", "Please check in with your invitation or register here.")))
        // The date must equal today in yyyy.MM.dd. The time is checked only by its HH:mm shape,
        // since the minute can change during the run.
        assertEquals(SimpleDateFormat("yyyy.MM.dd").format(Date()), host.view<TextView>("date_label").text)
        assertTrue(host.view<TextView>("time_label").text.matches(Regex("\\d\\d:\\d\\d")))
        // Taking the company over downloads logo and background again; the screen's 30 s refresh shows them if it came first.
        host.run(35000) { host.image("top_left_design_logo") != null && host.image("background") != null }
        fun served(file: String) = BitmapFactory.decodeFile("stubs/backend/data/company_$file.png").width
        // The logo must show at its served width and the background at half of it. For example, a
        // served background 1200 px wide is expected at 600 px.
        assertEquals(listOf(served("logo"), served("background") / 2), listOf(host.image("top_left_design_logo").width, host.image("background").width))
        // The header background must carry the primary colour as an SRC_ATOP filter;
        // PorterDuffColorFilter equality compares both colour and mode.
        assertEquals(PorterDuffColorFilter(Color.parseColor("#1E5AA8"), SRC_ATOP), host.view<ImageView>("top_left_design_bg").colorFilter)
        val qr = host.image("main_qr_image")
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        // ZXing decodes the QR from its raw pixels. PURE_BARCODE tells it the image holds only the
        // code, with nothing around it to search.
        val scanned = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels))), mapOf(DecodeHintType.PURE_BARCODE to true))
        // The QR must encode the guest URL followed by the current stored token.
        assertEquals("https://kiosk-staging.example/guest-main/" + PreferenceHelper.token, scanned.text)
        // Three languages plus a spacer at each end give five items.
        assertEquals("spacer, en, hu, de, spacer", 5, host.view<RecyclerView>("languages_recyclerview").adapter!!.itemCount)

        // Setting a printer error and reloading the fragment must show the warning icon. The
        // registration dialog then ends with the error in parentheses.
        host.controller.mPrinterError = "Cover open"
        (host.fragment() as MainFragment2).reloadFragment()
        assertEquals(View.VISIBLE, host.view<View>("registration_printer_warning_icon").visibility)
        host.click("guest_registration_action")
        assertTrue(ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.message).text.endsWith("(Cover open)"))
        ShadowDialog.getLatestDialog().dismiss()
        // Cleared before the registration action is used again at the end of the test.
        host.controller.mPrinterError = null

        // Ten quick taps count the hint down to 1; the next tap opens the service login.
        repeat(10) { host.view<View>("service_action").performClick(); host.run(50) }
        assertEquals("Tap 1 more times to open the service menu", ShadowToast.getTextOfLatestToast())
        assertFalse(host.controller.serviceMenuDialog.isShowing)
        // The eleventh tap is the one that opens the dialog.
        host.view<View>("service_action").performClick()
        assertTrue(host.controller.serviceMenuDialog.isShowing)
        host.controller.serviceMenuDialog.cancel()

        // controller.main() returns from the guest login to MainFragment2, which the next line
        // waits for.
        host.click("guest_login_action").reach("GuestLoginFragment2").controller.main()
        host.reach("MainFragment2").click("guest_registration_action").reach("GuestStatementFragment")
    }

    @Test
    fun flagsAndLanguageSelectorChangeTheWelcomeTexts() {
        val host = AppHost().startRegistered()
        val flags = host.view<RecyclerView>("languages_recyclerview")
        // Position 2 is hu, since position 0 is a spacer followed by en, hu and de.
        flags.item(2).findViewById<View>(R.id.flag).performClick()
        // A short run lets the language change apply before its texts are read.
        host.run(500)
        assertEquals("hu", PreferenceHelper.languageCode)
        assertTrue(host.texts().contains("Üdvözöljük az Acme-nál"))
        // The selected flag must be drawn at full alpha.
        assertEquals(1f, flags.item(2).findViewById<View>(R.id.flag).alpha)

        (host.fragment() as MainFragment2).onAction(MainViewModel.MainAction.LANGUAGE_SELECTOR)
        val rows = host.reach("LanguageFragment").fragment()!!.requireView().findViewById<RecyclerView>(R.id.languages)
        // Each row names its language in that language.
        assertEquals(listOf("English", "Magyar", "Deutsch"), (0..2).map { rows.item(it).findViewById<TextView>(R.id.lang_name).text })
        // Row 2 is Deutsch; choosing it must return to MainFragment2 with German texts.
        rows.item(2).performClick()
        host.reach("MainFragment2")
        assertEquals("de", PreferenceHelper.languageCode)
        assertTrue(host.texts().contains("Willkommen bei Acme"))
    }

    @Test
    fun serviceLoginChecksTheCodeAndTheMenuShowsStateKioskPrinterBackAndLogout() {
        val host = AppHost().startRegistered()
        // The vibrator's shadow shows whether it is vibrating and for how long.
        val vibrator = shadowOf(host.app.getSystemService(Vibrator::class.java))
        // Opens the service login dialog without the tap sequence.
        host.controller.openServiceMenu(true)
        // Empty, another device's code, and the right code in lower case must all be refused, so
        // the match is exact and case-sensitive.
        for (wrong in listOf("", "DEV-1002", "dev-1001")) {
            host.enter(wrong)
            // A refused code vibrates for 500 ms and leaves the dialog open. The wrong code is the
            // assertion message.
            assertTrue(wrong, vibrator.isVibrating && vibrator.milliseconds == 500L && host.controller.serviceMenuDialog.isShowing)
            // Waits for the vibration to stop, so the next attempt's vibration is a fresh one.
            host.run(1000) { !vibrator.isVibrating }
        }
        // Opens the menu with the right code and returns the host for chaining.
        fun serviceMenu() = host.apply { controller.openServiceMenu(true); enter("DEV-1001"); reach("ServiceMenuActivity") }
        serviceMenu()
        // The menu must show the device code and the app's version label.
        assertTrue(host.texts().containsAll(listOf("DEV-1001", "TabLog Reg 1.5.0.1259(.stage)")))
        val green = host.app.getColor(android.R.color.holo_green_light)
        // While the socket is up, the connection icon must be tinted holo green.
        assertEquals(PorterDuffColorFilter(green, SRC_ATOP), host.view<ImageView>("connection_state_image").colorFilter)

        // Setup opened from the menu forwards back to the menu instead of going on to
        // registration.
        host.click("kiosk_action").reach("SetupActivity").click("forward_action").reach("ServiceMenuActivity") // "from_service"

        host.click("printer_action").run(500)
        // The printer settings dialog is found by its fragment tag and dismissed, so the back
        // action can be clicked.
        val printer = (host.activity as FragmentActivity).supportFragmentManager.findFragmentByTag("PrinterSettingsDialogFragment")
        (printer as DialogFragment).dismiss()

        host.click("back_action").reach("MainFragment2")
        // Logout must land on the splash screen.
        serviceMenu().click("logout_action").reach("SplashActivity")
        // The Elvis chain gives null only when both code and token are null.
        assertNull(PreferenceHelper.code ?: PreferenceHelper.token)
        // The assertion passes only when company data is gone and the socket is disconnected.
        assertFalse(CompanyHelper.hasCompanyData || SocketHelper.isConnected)
    }
}
