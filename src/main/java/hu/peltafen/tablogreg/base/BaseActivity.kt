/*
 * Base for the app's activities: it keeps the screen on and the system bars hidden, runs a
 * repeating timer, and offers shared dialogs, a progress overlay, kiosk lock and logout. onResume
 * starts a loop that calls timerUpdate() and reposts itself after timerRate() ms, until onPause
 * removes it. The immersive flags are applied again on resume, focus change, configuration change
 * and keyboard changes. Dialogs share one field, so only the latest is tracked, and the overlay is
 * one lazily built view that is added to and removed from the layout's root container.
 */
@file:JvmName("BaseActivityKt")

package hu.peltafen.tablogreg.base

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.work.WorkManager

import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.base.interfaces.IBaseCallback
import hu.peltafen.tablogreg.model.error.ErrorEnum
import hu.peltafen.tablogreg.model.error.ErrorHandler
import hu.peltafen.tablogreg.model.error.TOKEN_BANNED_ERROR
import hu.peltafen.tablogreg.model.helper.CompanyHelper
import hu.peltafen.tablogreg.model.helper.PreferenceHelper
import hu.peltafen.tablogreg.model.socket.SocketHelper
import hu.peltafen.tablogreg.printer.PdfPrint
import hu.peltafen.tablogreg.printer.common.MsgHandle
import hu.peltafen.tablogreg.util.addKeyboardToggleListener
import hu.peltafen.tablogreg.util.LanguageUtils
import hu.peltafen.tablogreg.util.getStringResource
import hu.peltafen.tablogreg.view.dialogs.GeneralDialogs
import hu.peltafen.tablogreg.view.splash.SplashActivity

private const val TAG = "BaseActivity"

/**
 * 30 000 ms, the timerRate() default.
 */
private const val DEFAULT_REFRESH_RATE = 1000L * 30L

abstract class BaseActivity : AppCompatActivity() {

    var mHandle: MsgHandle? = null
    var mPdfPrinter: PdfPrint? = null
    var mPrinterBusy: Boolean = false
    var mPrintJob: Runnable? = null
    var mPrinterError: String? = null

    abstract fun initLayout()
    /**
     * Runs on the main thread once on each resume, then every timerRate() ms while the activity
     * stays resumed; it does nothing unless overridden.
     */
    open fun timerUpdate() { }

    open fun reload() { }

    // Public
    open fun timerRate(): Long = DEFAULT_REFRESH_RATE

    /**
     * Bound to the main looper, so timerRunnable and other posted work run on the UI thread.
     */
    val handler: Handler by lazy { Handler(mainLooper) }
    /**
     * timerUpdate() runs before the repost, so a slow update delays the next run; timerRate() is
     * read every round, so an override can change the interval while the loop runs.
     */
    private val timerRunnable = object : Runnable {
        override fun run() {
            timerUpdate()
            handler.postDelayed(this, timerRate())
        }
    }

    // UI
    private var dialog: Dialog? = null
    /**
     * Built once and reused; being clickable and focusable, the full-screen overlay takes touches
     * meant for the views beneath it, and elevation 15 draws it above siblings with lower
     * elevation.
     */
    private val progressOverlay: RelativeLayout by lazy {
        RelativeLayout(this@BaseActivity).apply {
            isClickable = true
            isFocusable = true
            id = R.id.progress_overlay
            elevation = 15f
            layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
            )
            setBackgroundColor(Color.parseColor("#86000000"))

            addView(
                    ProgressBar(this@BaseActivity).apply {
                        val size = this@BaseActivity.resources.getDimensionPixelSize(R.dimen.progress_size)
                        layoutParams = RelativeLayout.LayoutParams(size, size).apply {
                            addRule(RelativeLayout.CENTER_IN_PARENT)
                        }
                        // Tint the spinner with the company's primary color
                        val primaryColor = CompanyHelper.getPrimaryColor()
                        indeterminateTintList = ColorStateList.valueOf(primaryColor)
                        progressTintList = ColorStateList.valueOf(primaryColor)
                        secondaryProgressTintList = ColorStateList.valueOf(primaryColor)
                    }
            )
        }
    }

    val workManager: WorkManager by lazy { WorkManager.getInstance(this@BaseActivity) }
    private val wm: WindowManager by lazy { getSystemService(Context.WINDOW_SERVICE) as WindowManager }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // The system bars are hidden again whenever the keyboard is shown or hidden.
        addKeyboardToggleListener { isShow ->
            hideSystemUI()
        }

        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val r = Rect()
                window.decorView.getWindowVisibleDisplayFrame(r)
                // This is the height hidden below the visible frame; e.g. a 1000 px root with the
                // visible bottom at 800 gives 200, which exceeds 150 (15%), so it counts as a
                // keyboard and the bars are hidden again.
                val heightDiff = window.decorView.rootView.height - r.bottom
                if (heightDiff.toDouble() > window.decorView.rootView.height * 0.15) {
                    hideSystemUI()
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()

        // timerUpdate() runs at once, then repeats; the removal in onPause keeps this to a single
        // chain, since posting on each resume without it would start another loop.
        handler.post(timerRunnable)

        hideSystemUI()
    }

    override fun onPause() {
        super.onPause()

        // Also drops any pending repost, so timerUpdate() never runs while paused.
        handler.removeCallbacks(timerRunnable)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        hideSystemUI()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        hideSystemUI()
    }

    fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // When no view has focus, a new view is used only to supply a window token.
        imm.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
    }

    private fun hideSystemUI() {
        // Immersive sticky full screen: the status and navigation bars are hidden, bars swiped in
        // hide again, and the layout is drawn behind them so content does not shift.
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    /**
     * super is not called, so the back key does nothing in these activities.
     */
    override fun onBackPressed() { }

    // DIALOGS
    fun showErrorDialog(message: String, callback: IBaseCallback? = null): Dialog? {
        // Only one dialog is tracked: a visible previous one is cancelled before the new one
        // replaces the field.
        if (dialog?.isShowing == true) {
            dialog?.cancel()
        }

        try {
            dialog = GeneralDialogs.createErrorDialog(
                this@BaseActivity,
                getStringResource(R.string.error_title, LanguageUtils.getLocaleForSelectedLanguage()),
                message,
                callback
            )

            dialog?.show()
        } catch (e: Exception) {
            // Failures are only logged; the return value is then whatever the field holds, which
            // may be the previous dialog or one that never appeared.
            e.printStackTrace()
        }

        return dialog
    }

    fun showDialog(message: String): Dialog? {
        if (dialog?.isShowing == true) {
            dialog?.cancel()
        }

        try {
            dialog = GeneralDialogs.createMessageDialog(
                this,
                null,
                message
            )

            dialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return dialog
    }

    // PROGRESS
    fun showProgress() {
        try {
            // The overlay goes into the first child of the content frame, which must be a
            // ViewGroup; otherwise, e.g. before a layout is set, the exception is swallowed and
            // nothing is shown.
            val rootContainer = findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup

            // The id check stops the single overlay from being added twice, and adding it at
            // childCount puts it last so it draws over the other children.
            if (rootContainer.findViewById<View>(R.id.progress_overlay) == null) {
                rootContainer.addView(progressOverlay, rootContainer.childCount)
            }
        } catch (e: Exception) { }
    }

    fun hideProgress() {
        try {
            val rootContainer = findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup

            // Without an attached overlay this does nothing, so a call without a matching
            // showProgress has no effect.
            if (rootContainer.findViewById<View>(R.id.progress_overlay) != null) {
                rootContainer.removeView(progressOverlay)
            }
        } catch (e: Exception) { }
    }

    // KIOSK MODE
    fun enterKioskMode() {
        // Lock task starts only when the kiosk preference is on.
        if (PreferenceHelper.isKioskEnabled()) {
            startLockTask()
        }
    }

    fun leaveKioskMode() {
        if (PreferenceHelper.isKioskEnabled()) {
            try {
                // Any exception from stopping lock task is ignored.
                stopLockTask()
            } catch (e: Exception) { }
        }
    }

    fun bannedToken() {
        // Any action reported by the error dialog's callback logs the user out.
        showErrorDialog(ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, TOKEN_BANNED_ERROR).message, object : IBaseCallback {
            override fun onAction(action: Any, data: Any?) {
                logout()
            }
        })
    }

    fun logout() {
        // Stored preferences and company data are wiped and the socket is closed before the splash
        // screen starts.
        PreferenceHelper.clear()
        CompanyHelper.clear()

        SocketHelper.disconnect()

        val i = Intent(this, SplashActivity::class.java)
        // Starts the splash screen in a new, cleared task; the flags are distinct bits, so adding
        // them gives the same value as or-ing them.
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        i.flags = i.flags + Intent.FLAG_ACTIVITY_CLEAR_TASK
        i.flags = i.flags + Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(i)
        finish()
    }
}
