package hu.peltafen.tablogreg

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import hu.peltafen.tablogreg.model.helper.CompanyHelper
import hu.peltafen.tablogreg.model.helper.PreferenceHelper
import hu.peltafen.tablogreg.model.log.LogDbHandler
import hu.peltafen.tablogreg.model.socket.SocketHelper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.io.FileOutputStream
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.Socket
import java.net.SocketAddress
import java.net.URL
import java.time.Duration
import java.util.concurrent.TimeUnit
import javax.net.SocketFactory

/**
 * The host the app runs in under Robolectric: starts the backend stand-in (stubs/backend) on this
 * machine, sets up the manifest's startup provider as Android would, launches the manifest's
 * launcher activity, starts the activities the app starts, lets the clock and the network run, and
 * tells what is on screen.
 */
object Backend {
    /** http://127.0.0.1:PORT, also handed to BuildConfig through the tablogreg.backend property. */
    val url: String by lazy { System.getProperty("tablogreg.backend") ?: start() }

    private fun start(): String {
        val process = ProcessBuilder("node", "stubs/backend/server.js", "--port", "0").redirectErrorStream(true).start()
        val reader = process.inputStream.bufferedReader()
        val port = generateSequence { reader.readLine() }.first { it.startsWith("LISTENING") }.substringAfter(" ").trim()
        Thread { reader.forEachLine { } }.apply { isDaemon = true }.start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        return "http://127.0.0.1:$port".also { System.setProperty("tablogreg.backend", it) }
    }

    /** Has the stand-in send a server event (with an optional JSON body), as the real backend would push it. */
    fun push(event: String, query: String = "", body: String? = null) = post("/push/$event$query", body)

    /** POST /reset: the stand-in's data and state as they were at its start. */
    fun reset() = post("/reset", null)

    private fun post(path: String, body: String?): Int {
        val connection = URL(url + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        return connection.responseCode.also { connection.disconnect() }
    }
}

class AppHost {
    val app = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()
    val activity: Activity get() = stack.last().get()

    init {
        if (System.getProperty("host.log") != null) ShadowLog.stream = System.out
        Backend.reset()
        resetSingletons()
        // Android names the app's process after its package; Robolectric leaves it null, and WorkManager then schedules nothing.
        app.applicationInfo.processName = app.packageName
        // Its network counts as validated on a device; WorkManager (API 26+) waits for that before running network work.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) })
        // Android starts the manifest's providers before the app runs; Robolectric leaves that to its host.
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.forEach {
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
    }

    /**
     * Robolectric gives each test a new Application but keeps the classes loaded, so the app's
     * singletons are reset here as a new process would have them.
     */
    private fun resetSingletons() {
        setStatic(WorkManagerImpl::class.java, "sDelegatedInstance", null)
        setStatic(WorkManagerImpl::class.java, "sDefaultInstance", null)
        setStatic(AppInitializer::class.java, "sInstance", null)
        val owner = ProcessLifecycleOwner.get()
        mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true).forEach { (name, value) ->
            owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
        }
        SocketHelper.disconnect()
        SocketHelper.isConnecting = false
        setStatic(SocketHelper::class.java, "context", app)
        setStatic(SocketHelper::class.java, "socket", null)
        CompanyHelper.clear()
        setStatic(CompanyHelper::class.java, "workManager\$delegate", lazy { WorkManager.getInstance(app) })
        setStatic(LogDbHandler::class.java, "INSTANCE", null)
    }

    /** The network drops while [block] runs: connections opened meanwhile fail; those already made stay. */
    fun withoutNetwork(block: () -> Unit) {
        val down = object : SocketFactory() {
            override fun createSocket() = object : Socket() {
                override fun connect(endpoint: SocketAddress?, timeout: Int) = throw ConnectException("Network is unreachable")
            }
            override fun createSocket(host: String?, port: Int): Socket = createSocket()
            override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket = createSocket()
            override fun createSocket(host: InetAddress?, port: Int): Socket = createSocket()
            override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int): Socket = createSocket()
        }
        val up = SocketFactory.getDefault()
        setStatic(SocketFactory::class.java, "theFactory", down)
        try { block() } finally { setStatic(SocketFactory::class.java, "theFactory", up) }
    }

    private fun setStatic(type: Class<*>, name: String, value: Any?) {
        val field = type.getDeclaredField(name)
        val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), value)
    }

    /** Launches the launcher activity that the manifest names. */
    fun launch(): AppHost {
        open<Activity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return this
    }

    fun <T : Activity> open(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        stack.lastOrNull()?.let { it.pause(); it.stop() }
        stack.add(Robolectric.buildActivity(type, intent).setup())
        return activity as T
    }

    /** Lets [ms] of app time pass in step with real time, following the activities the app starts and finishes. */
    fun run(ms: Long, until: () -> Boolean = { false }): AppHost {
        // Counted on the app's clock, which moves only as far as real time lets it: a slow machine
        // takes longer, but gives the app the same time.
        val end = SystemClock.uptimeMillis() + ms
        while (SystemClock.uptimeMillis() < end && !until()) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            follow()
        }
        return this
    }

    private fun follow() {
        shadowOf(app).nextStartedActivity?.let { next ->
            if (next.component?.packageName != app.packageName) return
            val finished = stack.filter { it.get().isFinishing }
            open<Activity>(next)
            finished.forEach { it.destroy(); stack.remove(it) }
        }
        if (stack.size > 1 && activity.isFinishing) {
            stack.removeAt(stack.size - 1).pause().stop().destroy()
            stack.last().start().resume()
        }
    }

    /** The user allows [permission] in the system dialog, which pauses and resumes the screen. */
    fun grant(permission: String) {
        shadowOf(app).grantPermissions(permission)
        stack.last().pause().resume()
    }

    fun stop() = stack.reversed().forEach { it.pause().stop().destroy() }

    /** Something else comes in front of the screen for a moment: it pauses, and stops too when [stop], then comes back. */
    fun away(stop: Boolean): AppHost = apply {
        stack.last().pause().apply { if (stop) stop() }
        run(100)
        stack.last().apply { if (stop) restart() }.resume()
    }

    /** The screen as "Activity / Fragment". */
    fun screen(): String {
        val fragment = fragment()
        return activity.javaClass.simpleName + (fragment?.let { " / " + it.javaClass.simpleName } ?: "")
    }

    /** The visible texts on screen, top to bottom as the views are laid out. */
    fun texts(): List<String> = texts(activity.window.decorView).filter { it.isNotBlank() }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A registered device as its user leaves it: camera allowed, kiosk mode off, the device code
     * stored. Launches the app and runs until the main screen shows.
     */
    fun startRegistered(code: String = "DEV-1001"): AppHost {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        PreferenceHelper.setKioskEnabled(false)
        PreferenceHelper.code = code
        launch().run(20000) { screen().endsWith("MainFragment2") }
        return this
    }

    fun fragment(): Fragment? = (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.lastOrNull { it.isVisible }

    fun click(idName: String): AppHost = apply { view<View>(idName).performClick(); run(300) }

    fun type(idName: String, text: String): AppHost = apply { view<TextView>(idName).text = text }

    fun <T : View> view(idName: String): T =
        activity.findViewById(app.resources.getIdentifier(idName, "id", app.packageName))

    /** Draws the screen into a PNG (Robolectric's native graphics). */
    fun screenshot(file: File): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(0, TimeUnit.MILLISECONDS)
}
