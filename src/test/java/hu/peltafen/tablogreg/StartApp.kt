package hu.peltafen.tablogreg

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start (README): runs the manifest's launcher in Robolectric against the backend
 * stand-in, prints each screen it reaches (activity, fragment, visible texts) and saves a
 * screenshot of it under target/screens. What a user does comes from -Dstart.steps, steps split
 * by ";": click:<view id>, type:<view id>=<text>, grant:<permission> (the user allows it in the
 * system dialog), wait:<ms>.
 * Not part of the test run: mvn test -Dtest=StartApp -Dstart.steps=...
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val host = AppHost().launch()
        val dir = File(System.getProperty("start.screens", "target/screens"))
        var shown = ""
        var count = 0
        fun settle(ms: Long) {
            host.run(ms)
            val texts = host.texts()
            val screen = host.screen() + texts
            if (screen != shown) {
                shown = screen
                val file = host.screenshot(File(dir, "%02d-%s.png".format(++count, host.screen().replace(" / ", "-"))))
                println("SCREEN ${host.screen()}\n  texts: ${texts.joinToString(" | ")}\n  screenshot: $file")
            }
        }
        settle(4000)
        System.getProperty("start.steps", "").split(";").filter { it.isNotBlank() }.forEach { step ->
            val (kind, arg) = step.split(":", limit = 2)
            println("STEP $step")
            when (kind) {
                "click" -> host.click(arg)
                "type" -> host.type(arg.substringBefore("="), arg.substringAfter("="))
                "grant" -> host.grant(arg)
                "wait" -> settle(arg.toLong())
            }
            settle(1500)
        }
        host.stop()
    }
}
