/*
 * Drives the app through its company-loading screen against the test backend and checks what the
 * screen shows and what it stores. The first test polls until MainFragment2 shows. On each poll it
 * records every new progress label and the five check-indicator drawables. It then compares the
 * downloaded logo and background byte for byte with the files the backend serves. The second test
 * pushes one broken company field per case before opening ControllerActivity and expects that
 * field's error message on the error fragment. A last run cuts the network after the socket
 * connects.
 */
package hu.peltafen.tablogreg.view

import android.Manifest
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import hu.peltafen.tablogreg.AppHost
import hu.peltafen.tablogreg.Backend
import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.model.helper.CompanyHelper
import hu.peltafen.tablogreg.model.helper.PreferenceHelper
import hu.peltafen.tablogreg.view.controller.ControllerActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LoadingTest {

    @Test
    fun loaderChecksTheCompanyDownloadsItsImagesAndOpensTheMainScreen() {
        val host = AppHost()
        // Camera granted and kiosk off keep the launch from stopping at the permissions or setup
        // screens. The stored code then lets it skip registration.
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA)
        PreferenceHelper.setKioskEnabled(false)
        PreferenceHelper.code = "DEV-1001"
        val labels = ArrayList<String>()
        var indicators = emptyList<Int>()
        // Each evaluation of the block samples the loader's views while the loader is on screen.
        // The block returns true, ending the run, once MainFragment2 is shown, or the run ends
        // after 30 s.
        host.launch().run(30000) {
            if (host.screen().endsWith("CompanyLoaderFragment")) {
                val label = host.view<TextView>("progress_label").text.toString()
                // A label is appended only when it differs from the last one, so a step seen on
                // many polls is recorded once. The list ends up holding the steps in the order
                // shown, e.g. check_data, then check_logo.
                if (label.isNotEmpty() && labels.lastOrNull() != label) labels += label
                indicators = listOf("one", "two", "three", "four", "five").map {
                    // Each slot is the resource ID its drawable was created from, or 0 when the
                    // image has no drawable.
                    host.view<ImageView>("check_${it}_image").drawable?.let { d -> shadowOf(d).createdFromResId } ?: 0
                }
            }
            host.screen().endsWith("MainFragment2")
        }
        assertEquals(listOf(R.string.check_data, R.string.check_logo, R.string.download_logo, R.string.check_background,
            R.string.download_background, R.string.check_colors, R.string.check_languages, R.string.check_texts,
            R.string.check_complete).map { host.app.getString(it) }, labels)
        // indicators holds the last sample taken while the loader showed, so all five must already
        // be on loader_done_bg before the screen changed.
        assertEquals(List(5) { R.drawable.loader_done_bg }, indicators)
        assertEquals("ControllerActivity / MainFragment2", host.screen())
        assertTrue(host.texts().contains("Welcome to Acme"))
        for (name in listOf("logo", "background")) {
            // The served files are read by a path relative to the working directory and must match
            // the copies in filesDir exactly.
            assertArrayEquals(File("stubs/backend/data/company_$name.png").readBytes(), File(host.app.filesDir, "company_$name.png").readBytes())
        }
        // Waits up to 10 s for both of CompanyHelper's files to exist before their lengths are
        // checked.
        host.run(10000) { CompanyHelper.getLogo()!!.exists() && CompanyHelper.getBackground()!!.exists() }
        assertTrue(CompanyHelper.getLogo()!!.length() > 0 && CompanyHelper.getBackground()!!.length() > 0)
    }

    @Test
    fun eachMissingOrUnservedPieceOfTheCompanyShowsItsErrorScreen() {
        // Each body is the next updateCompany payload with one field null, empty or naming a file
        // the backend lacks. The right side is the message string expected for that case.
        val cases = listOf(
            """{"logo":null}""" to R.string.error_60002,
            """{"logo":"gone.png"}""" to R.string.error_60003,
            """{"background":null}""" to R.string.error_60004,
            """{"background":"gone.png"}""" to R.string.error_60005,
            """{"primaryColor":null}""" to R.string.error_60006,
            """{"secondaryColor":""}""" to R.string.error_60007,
            """{"availableLang":[]}""" to R.string.error_60008,
            """{"textData":null}""" to R.string.error_60009,
            """{"textData":[{"langCode":"en","textId":"companyName","textValue":"Acme"}]}""" to R.string.error_60010)
        for ((body, error) in cases) {
            // Each case gets a fresh host, stopped at the end of the loop, so one case's screen
            // does not carry into the next.
            val host = AppHost()
            // The payload is queued before ControllerActivity opens.
            Backend.push("updateCompany", "", body)
            PreferenceHelper.code = "DEV-1001"
            host.open<ControllerActivity>(Intent(host.app, ControllerActivity::class.java))
            host.run(15000) { host.screen().endsWith("ErrorFragment") }
            // The body is the assertion message, so a failure names its case.
            assertEquals(body, "ControllerActivity / ErrorFragment", host.screen())
            assertEquals(body, host.app.getString(error), host.view<TextView>("message").text.toString())
            host.stop()
        }
        // The network drops after the socket connected, before the logo is fetched: it counts as not served.
        val host = AppHost()
        PreferenceHelper.code = "DEV-1001"
        host.open<ControllerActivity>(Intent(host.app, ControllerActivity::class.java))
        // The error screen must appear while the network is cut. Per the comment above, its
        // message is the same one used for a logo that is not served.
        host.withoutNetwork { host.run(15000) { host.screen().endsWith("ErrorFragment") } }
        assertEquals(host.app.getString(R.string.error_60003), host.view<TextView>("message").text.toString())
    }
}
