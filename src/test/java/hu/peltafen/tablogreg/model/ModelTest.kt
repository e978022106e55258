package hu.peltafen.tablogreg.model

import android.content.Intent
import android.net.ConnectivityManager
import hu.peltafen.tablogreg.AppHost
import hu.peltafen.tablogreg.model.data.Company
import hu.peltafen.tablogreg.model.data.CompanyTextData
import hu.peltafen.tablogreg.model.error.COMPANY_MISSING_LOGO_ERROR
import hu.peltafen.tablogreg.model.error.COMPANY_MISSING_TEXT_ERROR
import hu.peltafen.tablogreg.model.error.Error
import hu.peltafen.tablogreg.model.error.ErrorEnum
import hu.peltafen.tablogreg.model.error.ErrorHandler
import hu.peltafen.tablogreg.model.error.LOCAL_APP_REG_EMPTY_DEVICE_CODE
import hu.peltafen.tablogreg.model.error.NETWORK_ERROR
import hu.peltafen.tablogreg.model.error.UNKNOWN_ERROR
import hu.peltafen.tablogreg.model.error.localize
import hu.peltafen.tablogreg.model.helper.CompanyHelper
import hu.peltafen.tablogreg.model.helper.PreferenceHelper
import hu.peltafen.tablogreg.model.log.LogDbHandler
import hu.peltafen.tablogreg.model.log.TrafficDirection
import hu.peltafen.tablogreg.model.network.ConnectivityUtil
import hu.peltafen.tablogreg.model.network.NetworkStateChangeReceiver
import hu.peltafen.tablogreg.model.socket.SocketHelper
import hu.peltafen.tablogreg.util.LanguageUtils
import hu.peltafen.tablogreg.view.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ModelTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Defaults give a logo, an empty background, languages en and hu and no texts, so each test
     * changes only the piece it checks; the other constructor slots stay fixed.
     */
    private fun company(logo: String = "logo.png", background: String = "", langs: List<String> = listOf("en", "hu"), texts: List<CompanyTextData> = emptyList()) =
        Company(1, logo, background, null, "#112233", "#FFFFFF", null, ArrayList(langs), ArrayList(texts))

    /**
     * The payload of the last broadcast whose action ends in EVENT_ERROR, or null when none was
     * sent.
     */
    private fun lastError(): Error? = shadowOf(app).broadcastIntents.lastOrNull { it.action!!.endsWith("EVENT_ERROR") }?.getParcelableExtra("payload")

    @Test
    fun eventLogReadsNewestFirstAndTrafficSumsByDirection() {
        AppHost()
        val log = LogDbHandler.get()
        log.logEvent("first", "one")
        // The pause keeps the two events from sharing a timestamp, so newest-first order is well
        // defined.
        Thread.sleep(5)
        log.logEvent("second", "two")
        val lines = log.getLog().trim().lines()
        assertEquals(2, lines.size)
        assertTrue(lines[0].contains("second - two") && lines[1].contains("first - one"))

        log.logTraffic(100, TrafficDirection.UPWARD, "up")
        log.logTraffic(30, TrafficDirection.DOWNWARD, "down")
        log.logTraffic(5, TrafficDirection.UPWARD, "up")
        // Sums over the whole range: 100 + 30 + 5 = 135 in all, 100 + 5 = 105 upward, 30 downward.
        assertEquals(135, log.getTotalTraffic(0, Long.MAX_VALUE))
        assertEquals(105, log.getUpwardTraffic(0, Long.MAX_VALUE))
        assertEquals(30, log.getDownwardTraffic(0, Long.MAX_VALUE))
    }

    @Test
    fun errorHandlerMapsLongCodesAndFallsBackToUnknown() {
        // A known Long code keeps its value and takes its message from the matching string
        // resource, here error_10001.
        val empty = ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, LOCAL_APP_REG_EMPTY_DEVICE_CODE)
        assertEquals(LOCAL_APP_REG_EMPTY_DEVICE_CODE, empty.code)
        assertEquals(app.getString(hu.peltafen.tablogreg.R.string.error_10001), empty.message)
        // An Int is not one of the Long codes, and a String passes through as the message.
        assertEquals(UNKNOWN_ERROR, ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, -10001).code)
        assertEquals("raw", ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, "raw").message)
        assertEquals(NETWORK_ERROR, ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, "x").code)
        assertTrue(ErrorHandler.isCompanyDataError(COMPANY_MISSING_TEXT_ERROR))
        assertFalse(ErrorHandler.isCompanyDataError(NETWORK_ERROR))

        // localize swaps a stored message for the current string of its code: "old" becomes the
        // text of error_60002.
        assertEquals(app.getString(hu.peltafen.tablogreg.R.string.error_60002), Error("old", COMPANY_MISSING_LOGO_ERROR).localize().message)
    }

    @Test
    fun companyValidationReportsTheFirstMissingPieceAndLanguageFallsBack() {
        AppHost()
        // setPendingUpdate validates at once; logo, background and texts are all missing here, and
        // the logo is what gets reported.
        CompanyHelper.setPendingUpdate(company(logo = ""))
        assertEquals(COMPANY_MISSING_LOGO_ERROR, lastError()!!.code)
        // Logo and background are present, but only an English text exists for languages en and
        // hu. The missing text is reported, and the rejected update is not kept as pending.
        CompanyHelper.setPendingUpdate(company(background = "bg.png", texts = listOf(CompanyTextData("en", "companyName", "Acme"))))
        assertEquals(COMPANY_MISSING_TEXT_ERROR, lastError()!!.code)
        assertNull(CompanyHelper.pendingUpdate)

        val texts = listOf("en", "hu").map { CompanyTextData(it, "companyName", "Acme $it") }
        CompanyHelper.setPendingUpdate(company(background = "bg.png", texts = texts))
        // de is not one of the company's languages, so performing the update moves the stored
        // language to en, and getTextForCode answers from the en text.
        PreferenceHelper.languageCode = "de"
        CompanyHelper.performPendingUpdate()
        assertEquals("en", PreferenceHelper.languageCode)
        assertEquals("Acme en", CompanyHelper.getTextForCode("companyName"))
    }

    @Test
    fun languageInitTakesTheDeviceLanguageOrEnglishAndKeepsAChoice() {
        // With no stored language, init takes the device's: Germany gives de, while France falls
        // back to en.
        Locale.setDefault(Locale.GERMANY)
        LanguageUtils.init()
        assertEquals("de", PreferenceHelper.languageCode)
        PreferenceHelper.languageCode = null
        Locale.setDefault(Locale.FRANCE)
        LanguageUtils.init()
        assertEquals("en", PreferenceHelper.languageCode)
        // A stored choice survives init, even though the default locale is still France.
        PreferenceHelper.languageCode = "hu"
        LanguageUtils.init()
        assertEquals("hu", PreferenceHelper.languageCode)
    }

    @Test
    fun foregroundConnectsTheSocketAndBackgroundDisconnectsIt() {
        PreferenceHelper.code = "DEV-1001"
        val host = AppHost()
        // A disconnect while a connect is still in flight leaves the next connect free to go.
        SocketHelper.connect("DEV-1001")
        SocketHelper.disconnect()
        SocketHelper.connect("DEV-1001")
        // run stops as soon as the socket connects; 5000 ms is only the upper bound.
        host.run(5000) { SocketHelper.isConnected }
        assertTrue(SocketHelper.isConnected)
        SocketHelper.disconnect()

        // The socket was disconnected just before, so launching the app into the foreground is
        // what connects it again.
        host.launch().run(5000) { SocketHelper.isConnected }
        assertTrue(SocketHelper.isConnected)
        // Stopping every activity sends the app to the background; the socket must then drop
        // within 3000 ms of app time.
        host.stop()
        host.run(3000) { !SocketHelper.isConnected }
        assertFalse(SocketHelper.isConnected)
    }

    @Test
    fun bootRestartsTheAppOnlyWithStoredCodeAndToken() {
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        assertNull(shadowOf(app).nextStartedActivity)
        // Once code and token are both stored, boot completion starts SplashActivity.
        PreferenceHelper.code = "DEV-1001"
        PreferenceHelper.token = "token"
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun networkReceiverIsRegisteredAndChecksConnectivity() {
        @Suppress("DEPRECATION")
        val receivers = app.packageManager.queryBroadcastReceivers(Intent(ConnectivityManager.CONNECTIVITY_ACTION), 0)
        assertTrue(receivers.any { it.activityInfo.name == NetworkStateChangeReceiver::class.java.name })
        assertTrue(ConnectivityUtil.isConnected(app))
        // Removing the active network info alone is enough for isConnected to report false.
        @Suppress("DEPRECATION")
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        assertFalse(ConnectivityUtil.isConnected(app))
    }
}
