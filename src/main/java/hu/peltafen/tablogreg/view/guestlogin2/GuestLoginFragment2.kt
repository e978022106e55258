/*
 * Runs a guest check-in screen. The front camera scans QR codes, and the first scanned value is
 * sent through SocketHelper.checkInGuest. The screen then waits for either a success broadcast or
 * a 15 s timeout, and routes the guest to the done, registration or statement screen. It also
 * shows a snapping language selector and a QR image built from the stored token, both recoloured
 * and relabelled by updateUI. onResume builds the detector, camera and receiver, and onPause
 * releases them. Every event, whether from the user, socket, scanner, adapter or a timer, goes
 * through onAction, and the lock flag and handler runnables are shared between these paths.
 */
package hu.peltafen.tablogreg.view.guestlogin2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import hu.peltafen.tablogreg.BuildConfig
import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.base.BaseFragment
import hu.peltafen.tablogreg.base.interfaces.IBaseCallback
import hu.peltafen.tablogreg.databinding.FragmentGuestLogin2Binding
import hu.peltafen.tablogreg.model.data.GuestResponse
import hu.peltafen.tablogreg.model.error.Error
import hu.peltafen.tablogreg.model.error.ErrorEnum
import hu.peltafen.tablogreg.model.error.ErrorHandler
import hu.peltafen.tablogreg.model.error.NETWORK_TIMEOUT_ERROR
import hu.peltafen.tablogreg.model.helper.CompanyHelper
import hu.peltafen.tablogreg.model.helper.PreferenceHelper
import hu.peltafen.tablogreg.model.socket.SocketHelper
import hu.peltafen.tablogreg.util.LanguageUtils
import hu.peltafen.tablogreg.util.createBitmap
import hu.peltafen.tablogreg.util.getStringResource
import hu.peltafen.tablogreg.view.guestdone.GuestDoneFragment
import hu.peltafen.tablogreg.view.guestreg.GuestRegistrationFragment
import hu.peltafen.tablogreg.view.gueststatement.GuestStatementFragment
import hu.peltafen.tablogreg.view.main.LangAdapter
import kotlin.math.roundToInt

/**
 * Delay before timeoutRunnable sends BACK, so 30000 ms leaves an untouched screen after 30 s. It
 * is armed again by onStart and by each language selection.
 */
private val IDLE_TIMEOUT_MS = 30000L
/**
 * How long SCAN_COMPLETE waits for the success broadcast before socketTimeoutRunnable reports a
 * network timeout error.
 */
private val SOCKET_TIMEOUT_MS = 15000L

/** Log tag */
private const val TAG = "GuestLoginFragment2"

/**
 * Acts as its own IBaseCallback, so the adapter, dialogs and socket receiver all report back
 * through onAction.
 */
class GuestLoginFragment2 : BaseFragment<FragmentGuestLogin2Binding, GuestLoginViewModel2>(), IBaseCallback {

    companion object {
        fun get() = GuestLoginFragment2()
    }

    /**
     * Rebuilt on every onResume and released on every onPause, so it may only be touched between
     * those calls; reading it before the first onResume throws.
     */
    private lateinit var cameraSource: CameraSource
    private lateinit var detector: BarcodeDetector
    /**
     * Set by the first accepted detection. It is cleared only when the error dialog is dismissed
     * or in onResume, so a successful scan keeps scanning blocked until the screen is resumed.
     */
    var lock = false

    /**
     * Registered only between onResume and onPause, not exported. On the success action it moves
     * the payload to the UI thread as a FORWARD action.
     */
    private val socketBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "hu.peltafen.taglogreg.model.socket.EVENT_GUEST_REG_SUCCESS" -> {
                    // A missing payload reaches FORWARD as null, which is then handled as an
                    // unknown error.
                    controlActivity.runOnUiThread { onAction(GuestLoginViewModel2.GuestLoginAction.FORWARD, intent?.getParcelableExtra<GuestResponse>("payload")) }
                }
            }
        }
    }

    /**
     * Posted by SCAN_COMPLETE and removed by ERROR, GUEST_REGISTRATION and FORWARD. If it fires,
     * the ERROR path hides the progress and shows the timeout dialog, whose dismissal clears lock.
     */
    private val socketTimeoutRunnable = Runnable {
        Log.d(TAG, "Guest QR registration timed out.")

        onAction(GuestLoginViewModel2.GuestLoginAction.ERROR, ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_TIMEOUT_ERROR))
    }

    private val surfaceCallback = object : SurfaceHolder.Callback {
        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

        // Stops the preview when the surface goes away; the camera is released separately in
        // onPause.
        override fun surfaceDestroyed(holder: SurfaceHolder) {
            cameraSource.stop()
        }

        override fun surfaceCreated(holder: SurfaceHolder) {
            // Any exception from start is swallowed, so the screen stays up without scanning and
            // without an error.
            kotlin.runCatching {
                cameraSource.start(holder)
            }.onFailure { /* NOP */ }
        }
    }

    /**
     * Receives detections from the detector and hands the value to onAction on the UI thread.
     */
    private val processor = object : Detector.Processor<Barcode> {
        override fun release() {}

        override fun receiveDetections(detections: Detector.Detections<Barcode>?) {
            detections?.let {
                // Detections arrive repeatedly while a code stays in view, so the lock lets only
                // the first one start a check-in. It is cleared when the error dialog is dismissed
                // or the screen is resumed.
                if ((it.detectedItems?.size() ?: 0) != 0 && !lock) {
                    lock = true

                    // Only the first item of the detection array is used; other codes in the same
                    // frame are dropped.
                    val barcode = detections.detectedItems.valueAt(0)
                    controlActivity.runOnUiThread { onAction(GuestLoginViewModel2.GuestLoginAction.SCAN_COMPLETE, barcode.displayValue) }

                    Log.d(TAG, "Code detection -> ${barcode.displayValue}")
                }
            }
        }
    }

    private val langLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(controlActivity) }

    /**
     * Gets this fragment as its callback, which is where LANG_SELECTED actions come from.
     */
    private val langAdapter: LangAdapter by lazy { LangAdapter(controlActivity, this) }

    /**
     * The binding outlives view recreation: when it already exists, the view model is taken back
     * from it and initLayout is not run again, so listeners and adapters are set up once per
     * binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_guest_login_2, container, false)

            viewModel = GuestLoginViewModel2().also {
                binding!!.vm = it
            }

            initLayout()
        } else {
            viewModel = binding!!.vm
        }

        return binding!!.root
    }

    override fun onStart() {
        super.onStart()

        // The idle timeout is armed here rather than in onResume.
        resetTimeoutTimer()
    }

    override fun onResume() {
        super.onResume()

        controlActivity.currentFragment = this
        // Re-enables scanning on every resume, including after a successful check-in screen
        // returns here.
        lock = false
        // Starts the once-per-second tick that continues until onPause removes it.
        controlActivity.handler.post(timerRunnable)

        onAction(GuestLoginViewModel2.GuestLoginAction.UPDATE_UI)

        ContextCompat.registerReceiver(
            controlActivity,
            socketBroadcastReceiver,
            IntentFilter("hu.peltafen.taglogreg.model.socket.EVENT_GUEST_REG_SUCCESS"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        // Restricted to QR codes, and paired with the front camera below.
        detector = BarcodeDetector.Builder(controlActivity)
            .setBarcodeFormats(Barcode.QR_CODE)
            .build()

        cameraSource = CameraSource.Builder(controlActivity, detector)
            .setAutoFocusEnabled(true)
            .setFacing(CameraSource.CAMERA_FACING_FRONT)
            .build()

        // The camera starts only when the surface exists, here when it outlived the pause, and
        // stops when it is destroyed.
        binding?.background?.holder?.addCallback(surfaceCallback)
        binding?.background?.holder?.let { if (it.surface?.isValid == true) surfaceCallback.surfaceCreated(it) }
        detector.setProcessor(processor)
    }

    override fun onPause() {
        super.onPause()

        // Both the tick and the idle timeout are removed, so a paused screen never navigates back
        // on its own.
        controlActivity.handler.removeCallbacks(timerRunnable)
        controlActivity.handler.removeCallbacks(timeoutRunnable)
        // Registered again in onResume; a paused screen must not route a later success broadcast.
        runCatching { controlActivity.unregisterReceiver(socketBroadcastReceiver) }
        // Built again in onResume.
        detector.release()
        cameraSource.release()
    }

    /**
     * Sets localized texts, turns off clipping and wires the snapping language list; called once
     * per binding from onCreateView.
     */
    private fun initLayout() {
        binding?.backAction?.setOnClickListener {
            onAction(GuestLoginViewModel2.GuestLoginAction.BACK)
        }

        binding?.noInviteAction?.setOnClickListener {
            onAction(GuestLoginViewModel2.GuestLoginAction.GUEST_REGISTRATION)
        }

        // Every label is fetched with the currently selected locale; updateUI repeats the same set
        // after a language change.
        binding?.contactlessUsageLabel?.text = getStringResource(R.string.main_contactless_use_description, LanguageUtils.getLocaleForSelectedLanguage())
        binding?.contactlessLoginLabel?.text = getStringResource(R.string.main_contactless_login_label, LanguageUtils.getLocaleForSelectedLanguage())
        binding?.contactlessLoginSubLabel?.text = getStringResource(R.string.main_contactless_login_sub_label, LanguageUtils.getLocaleForSelectedLanguage())

        binding?.backLabel?.text = getStringResource(R.string.back_label, LanguageUtils.getLocaleForSelectedLanguage())
        binding?.noInviteLabel?.text = getStringResource(R.string.guest_login_no_invite, LanguageUtils.getLocaleForSelectedLanguage())

        binding?.noInviteActionLabel?.text = getStringResource(R.string.guest_login_registration, LanguageUtils.getLocaleForSelectedLanguage())
        binding?.hintLabel?.text = getStringResource(R.string.guest_login_hint, LanguageUtils.getLocaleForSelectedLanguage())

        //turn off clipping on the containers
        binding?.container7?.clipToPadding = false
        // With clipping off, children can draw outside the bounds of these containers.
        binding?.container7?.clipToOutline = false
        binding?.container7?.clipChildren = false

        binding?.container8?.clipToPadding = false
        binding?.container8?.clipToOutline = false
        binding?.container8?.clipChildren = false

        binding?.container10?.clipToPadding = false
        binding?.container10?.clipToOutline = false
        binding?.container10?.clipChildren = false

        binding?.qrContainer?.clipToPadding = false
        binding?.qrContainer?.clipToOutline = false
        binding?.qrContainer?.clipChildren = false

        //language selector part
        val snapHelper = LinearSnapHelper()
        binding?.languagesRecyclerview?.layoutManager = langLayoutManager

        // The snap helper settles the list with one flag snapped into place after each fling or
        // drag.
        snapHelper.attachToRecyclerView(binding!!.languagesRecyclerview)
        binding?.languagesRecyclerview?.onFlingListener = snapHelper

        binding?.languagesRecyclerview?.adapter = langAdapter

        // Posted so the list is measured before its height is read. For example, a 600 px list
        // with 120 px flags gives padding 300 − 60 = 240 px, which lets the first and last flags
        // reach the middle. The list then scrolls to the saved language.
        binding?.languagesRecyclerview?.post {
            val height = binding!!.languagesRecyclerview.height

            val flagHeight = controlActivity.resources.getDimensionPixelSize(R.dimen.main_flag_height)

            langAdapter.padding = ((height / 2.0f) - (flagHeight / 2.0f)).roundToInt()
            langAdapter.reload()

            val position = langAdapter.indexOf(PreferenceHelper.languageCode)

            binding?.languagesRecyclerview?.smoothScrollToPosition(position)
        }

        // When scrolling settles, the snapped flag's language is stored and the UI relabelled. A
        // null or empty language leaves the preference unchanged.
        binding?.languagesRecyclerview?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    snapHelper.findSnapView(langLayoutManager)?.let {
                        langLayoutManager.getPosition(it).let { pos ->
                            langAdapter.getLanguageAtIndex(pos)?.let { language ->
                                if (language.isNotEmpty()) {
                                    PreferenceHelper.languageCode = language
                                    onAction(GuestLoginViewModel2.GuestLoginAction.UPDATE_UI)
                                }
                            }
                        }
                    }
                }
            }
        })

        onAction(GuestLoginViewModel2.GuestLoginAction.UPDATE_UI)
    }

    /**
     * Reposts itself every 1000 ms, so only removeCallbacks in onPause ends the chain; timerUpdate
     * currently does nothing.
     */
    private val timerRunnable = object : Runnable {
        override fun run() {
            timerUpdate()

            controlActivity.handler.postDelayed(this, 1000)
        }
    }

    /**
     * Fires IDLE_TIMEOUT_MS after the last reset and leaves the screen through the BACK action.
     */
    private val timeoutRunnable = object : Runnable {
        override fun run() {
            onAction(GuestLoginViewModel2.GuestLoginAction.BACK)
        }
    }

    private fun timerUpdate() {
    }

    /**
     * Removing first keeps a single pending timeout. For example, a language change at 25 s moves
     * the exit from 30 s to 55 s.
     */
    private fun resetTimeoutTimer() {
        controlActivity.handler.apply {
            removeCallbacks(timeoutRunnable)
            postDelayed(timeoutRunnable, IDLE_TIMEOUT_MS)
        }
    }

    /**
     * Dispatches on the action value. Unknown actions are ignored, and data is read according to
     * the action.
     */
    override fun onAction(action: Any, data: Any?) {
        if (action == GuestLoginViewModel2.GuestLoginAction.BACK) {
            controlActivity.back()
        } else if (action == GuestLoginViewModel2.GuestLoginAction.ERROR) {
            controlActivity.hideProgress()
            kotlin.runCatching { controlActivity.handler.removeCallbacks(socketTimeoutRunnable) }

            (data as? Error)?.let {
                // A dialog appears only for Error data; with any other data no dialog is shown and
                // lock stays set.
                controlActivity.showErrorDialog(it.message, object : IBaseCallback {
                    override fun onAction(action: Any, data: Any?) {
                        // Any action from the dialog re-enables scanning.
                        lock = false
                    }
                })
            }
        } else if (action == GuestLoginViewModel2.GuestLoginAction.UPDATE_UI) {
            updateUI()
        } else if (action == GuestLoginViewModel2.GuestLoginAction.GUEST_REGISTRATION) {
            kotlin.runCatching { controlActivity.handler.removeCallbacks(socketTimeoutRunnable) }

            // Without company statements the guest goes straight to registration with argument 1;
            // otherwise the statements come first.
            CompanyHelper.getStatements().let {
                if (it.isNullOrEmpty()) {
                    controlActivity.loadFragment(GuestRegistrationFragment.get(1), true)
                } else {
                    controlActivity.loadFragment(GuestStatementFragment.get(), true)
                }
            }
        } else if (action == LangAdapter.LangAction.LANG_SELECTED) {
            // Choosing a language counts as activity and restarts the idle countdown.
            resetTimeoutTimer()

            onAction(GuestLoginViewModel2.GuestLoginAction.UPDATE_UI)
        } else if (action == GuestLoginViewModel2.GuestLoginAction.SCAN_COMPLETE) {
            // Order matters: progress and the 15 s timeout are in place before the request is
            // sent. data must be the scanned String.
            controlActivity.showProgress()
            controlActivity.handler.postDelayed(socketTimeoutRunnable, SOCKET_TIMEOUT_MS)

            SocketHelper.checkInGuest(data as String)
        } else if (action == GuestLoginViewModel2.GuestLoginAction.FORWARD) {
            kotlin.runCatching { controlActivity.handler.removeCallbacks(socketTimeoutRunnable) }
            controlActivity.hideProgress()

            // Routing: agreements accepted and registration completed goes to the done screen.
            // Agreements accepted only goes to registration. Agreements not accepted goes to
            // statements, whatever the registration state.
            if (data is GuestResponse) {
                if (data.guest.acceptedAgreements && data.guest.completedRegistration) {
                    controlActivity.loadFragment(GuestDoneFragment.get(data), true)
                } else {
                    if (data.guest.acceptedAgreements) {
                        controlActivity.loadFragment(GuestRegistrationFragment.get(data), true)
                    } else {
                        controlActivity.loadFragment(GuestStatementFragment.get(data), true)
                    }
                }
            } else {
                // Any payload that is not a GuestResponse goes through the ERROR path as an
                // unknown error.
                onAction(GuestLoginViewModel2.GuestLoginAction.ERROR, ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR))
            }
        }
    }

    /**
     * Errors from the base class share the ERROR path, so they also hide progress, cancel the
     * socket timeout and unlock on dismissal.
     */
    override fun onError(error: Error) {
        onAction(GuestLoginViewModel2.GuestLoginAction.ERROR, error)
    }

    override fun reloadFragment() {
        onAction(GuestLoginViewModel2.GuestLoginAction.UPDATE_UI)
    }

    /**
     * Applies the selected language to the labels, the company colours to the views, and redraws
     * the token QR. Called on resume, language changes and reloadFragment.
     */
    private fun updateUI() {
        binding?.contactlessUsageLabel?.text = getStringResource(R.string.main_contactless_use_description, LanguageUtils.getLocaleForSelectedLanguage())
        binding?.contactlessLoginLabel?.text = getStringResource(R.string.main_contactless_login_label, LanguageUtils.getLocaleForSelectedLanguage())
        binding?.contactlessLoginSubLabel?.text = getStringResource(R.string.main_contactless_login_sub_label, LanguageUtils.getLocaleForSelectedLanguage())

        binding?.backLabel?.text = getStringResource(R.string.back_label, LanguageUtils.getLocaleForSelectedLanguage())
        binding?.noInviteLabel?.text = getStringResource(R.string.guest_login_no_invite, LanguageUtils.getLocaleForSelectedLanguage())

        binding?.noInviteActionLabel?.text = getStringResource(R.string.guest_login_registration, LanguageUtils.getLocaleForSelectedLanguage())
        binding?.hintLabel?.text = getStringResource(R.string.guest_login_hint, LanguageUtils.getLocaleForSelectedLanguage())

        val primaryColor = CompanyHelper.getPrimaryColor()
        val secondaryColor = CompanyHelper.getSecondaryColor()

        // Tints the existing background drawable of the QR container rather than replacing it.
        binding?.qrContainer?.background?.setTint(secondaryColor)

        binding?.topLeftDesignBg?.setColorFilter(primaryColor)
        binding?.contactlessContainerBackground?.setColorFilter(primaryColor)
        binding?.topLeftDesignBg?.setColorFilter(primaryColor)

        binding?.backImage?.setColorFilter(secondaryColor)
        binding?.backLabel?.setTextColor(secondaryColor)
        binding?.hintLabel?.setTextColor(secondaryColor)
        binding?.noInviteLabel?.setTextColor(primaryColor)

        binding?.noInviteActionLabel?.setTextColor(secondaryColor)
        binding?.noInviteActionImage?.setColorFilter(primaryColor)
        binding?.contactlessLoginLabel?.setTextColor(secondaryColor)
        binding?.contactlessLoginSubLabel?.setTextColor(secondaryColor)

        // The language strip uses the translucent form of the primary colour.
        binding?.languagesRecyclerview?.setBackgroundColor(CompanyHelper.getPrimaryColorWithAlpha())

        langAdapter.reload()

        // The QR is drawn only for a non-empty token; otherwise the image keeps whatever it showed
        // before.
        PreferenceHelper.token.let {
            if (!it.isNullOrEmpty()) {
                val multiFormatWriter = MultiFormatWriter()

                val hintMap = HashMap<EncodeHintType, Any>()
                // A zero margin makes the code fill the whole 512 × 512 matrix with no quiet zone
                // around it.
                hintMap[EncodeHintType.MARGIN] = 0

                val bitMatrix = multiFormatWriter.encode(
                    if (BuildConfig.BUILD_VERSION == ".stage") {
                        "https://guest-stage.example/guest-main/" + PreferenceHelper.token
                    } else {
                        "https://guest-api.example/guest-main/" + PreferenceHelper.token
                    },
                    BarcodeFormat.QR_CODE,
                    512,
                    512,
                    hintMap
                )

                binding?.mainQrImage?.setImageBitmap(bitMatrix.createBitmap())
            }
        }
    }
}
