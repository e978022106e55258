/*
 * Lets a guest check in by showing a QR code to the front camera. On resume it builds a barcode
 * detector and camera source, shows the preview on the background surface and registers a receiver
 * for the registration-success broadcast. The first detected code becomes SCAN_COMPLETE, which
 * shows progress, sends the code through SocketHelper.checkInGuest and posts a timeout runnable. A
 * success broadcast (FORWARD) or an error or timeout (ERROR) removes that runnable and hides
 * progress; after an error, the dialog callback clears lock so scanning can resume. onPause
 * releases the camera objects, unregisters the receiver and removes the timeout.
 */
@file:JvmName("GuestLoginFragmentKt")

package hu.peltafen.tablogreg.view.guestlogin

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
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.base.BaseFragment
import hu.peltafen.tablogreg.base.interfaces.IBaseCallback
import hu.peltafen.tablogreg.databinding.FragmentGuestLoginBinding
import hu.peltafen.tablogreg.model.data.GuestResponse
import hu.peltafen.tablogreg.model.error.Error
import hu.peltafen.tablogreg.model.error.ErrorEnum
import hu.peltafen.tablogreg.model.error.ErrorHandler
import hu.peltafen.tablogreg.model.error.NETWORK_TIMEOUT_ERROR
import hu.peltafen.tablogreg.model.helper.CompanyHelper
import hu.peltafen.tablogreg.model.socket.SocketHelper
import hu.peltafen.tablogreg.util.LanguageUtils
import hu.peltafen.tablogreg.util.getStringResource
import hu.peltafen.tablogreg.view.guestdone.GuestDoneFragment
import hu.peltafen.tablogreg.view.guestreg.GuestRegistrationFragment
import hu.peltafen.tablogreg.view.gueststatement.GuestStatementFragment

/**
 * Log tag used when printing each detected code value.
 */
internal const val TAG = "GuestLoginFragment"
/**
 * 20_000 ms, so an answer has 20 seconds to arrive after SCAN_COMPLETE before
 * socketTimeoutRunnable turns the wait into a network timeout error.
 */
internal const val SOCKET_TIMEOUT_MS = 20_000L

class GuestLoginFragment : BaseFragment<FragmentGuestLoginBinding, GuestLoginViewModel>(), GuestLoginViewModel.IGuestLoginCallback {

    companion object {
        /**
         * Takes no arguments, so each call gives a fresh screen with no state carried over.
         */
        fun get(): GuestLoginFragment = GuestLoginFragment()
    }

    /* region PRIVATE PROPERTIES */

    private lateinit var detector: BarcodeDetector
    /**
     * Both this and detector are rebuilt in every onResume and released in onPause, so they are
     * only usable between those two calls.
     */
    private lateinit var cameraSource: CameraSource
    /**
     * Set on the first detected code and cleared from the error dialog's callback or when the
     * screen is resumed, so a code held in front of the camera is sent once, not once per frame.
     */
    private var lock: Boolean = false // Blocks further scans until the current code has been handled

    /* endregion PRIVATE PROPERTIES */

    /* region SOCKET */

    private val socketBroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            // Only the guest-registration success action is handled. Its "payload" extra is read
            // as a GuestResponse and passed on the UI thread as FORWARD, and any other action is
            // ignored.
            when (intent?.action) {
                "hu.peltafen.taglogreg.model.socket.EVENT_GUEST_REG_SUCCESS" -> controlActivity.runOnUiThread {
                    onAction(
                        GuestLoginViewModel.GuestLoginAction.FORWARD,
                        intent?.getParcelableExtra<GuestResponse>("payload")
                    )
                }
            }
        }
    }

    /**
     * Runs only if neither FORWARD nor ERROR removed it within SOCKET_TIMEOUT_MS. It then raises
     * ERROR with a timeout error from ErrorHandler, whose dialog callback unlocks scanning.
     */
    private val socketTimeoutRunnable = Runnable {
        onAction(
            GuestLoginViewModel.GuestLoginAction.ERROR,
            ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_TIMEOUT_ERROR)
        )
    }

    /* endregion SOCKET */

    /* region LISTENERS */

    private val surfaceCallback = object : SurfaceHolder.Callback {

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) { }

        override fun surfaceCreated(holder: SurfaceHolder) {
            // A failure to start the camera is swallowed, so the preview stays empty and no
            // detections reach processor.
            try {
                cameraSource.start(holder)
            } catch (t: Throwable) { /* Do nothing */ }
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            cameraSource.stop()
        }

    }

    /**
     * Receives the detector's results frame by frame; its empty release makes the
     * processor.release call in onPause a no-op.
     */
    private val processor = object : Detector.Processor<Barcode> {

        override fun release() { }

        override fun receiveDetections(detections: Detector.Detections<Barcode>?) {
            // Detections are skipped while lock is set. When several codes are visible at once,
            // only the one at index 0 is sent.
            if (detections != null && detections.detectedItems != null && detections.detectedItems.size() != 0 && !lock) {
                lock = true
                val barcode = detections.detectedItems.valueAt(0)
                // onAction works with views and fragments, so it is moved to the UI thread; lock
                // is set before the hop so later frames are ignored at once.
                controlActivity.runOnUiThread{
                    onAction(GuestLoginViewModel.GuestLoginAction.SCAN_COMPLETE, barcode.displayValue)
                }
                Log.d(TAG, "Code detection -> ${barcode.displayValue}")
            }

        }

    }

    /* endregion LISTENERS */

    /* region LIFECYCLE CALLBACKS & INIT */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A binding that outlived its view is reused together with its view model, so initLayout
        // and a new GuestLoginViewModel are made only on the first call.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_guest_login, container, false)
            viewModel = GuestLoginViewModel(this)
            binding!!.vm = viewModel
            initLayout()
        } else {
            viewModel = binding!!.vm
        }
        return binding!!.root
    }

    private fun initLayout() {
        // Labels use the locale of the language selected in the app rather than the device locale.
        binding?.backLabel?.text = getStringResource(R.string.back_label, LanguageUtils.getLocaleForSelectedLanguage())
        binding?.noInviteLabel?.text = getStringResource(R.string.guest_login_no_invite, LanguageUtils.getLocaleForSelectedLanguage())
        binding?.noInviteActionLabel?.text = getStringResource(R.string.guest_login_registration, LanguageUtils.getLocaleForSelectedLanguage())
        binding?.hintLabel?.text = getStringResource(R.string.guest_login_hint, LanguageUtils.getLocaleForSelectedLanguage())
        updateUI()
    }

    override fun onResume() {
        super.onResume()
        // Registers this screen as the current one, so the activity forwards its calls here.
        controlActivity.currentFragment = this
        lock = false

        ContextCompat.registerReceiver(
            controlActivity,
            socketBroadcastReceiver,
            IntentFilter("hu.peltafen.taglogreg.model.socket.EVENT_GUEST_REG_SUCCESS"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        // Decodes QR codes only, ignoring every other barcode format.
        detector = BarcodeDetector.Builder(controlActivity)
            .setBarcodeFormats(Barcode.QR_CODE)
            .build()

        cameraSource = CameraSource.Builder(controlActivity, detector)
            .setAutoFocusEnabled(true)
            .setFacing(CameraSource.CAMERA_FACING_FRONT)
            .build()

        // The camera starts from surfaceCreated, or here when the surface outlived the pause.
        binding?.background?.holder?.addCallback(surfaceCallback)
        binding?.background?.holder?.let { if (it.surface?.isValid == true) surfaceCallback.surfaceCreated(it) }

        // Detections reach processor only from this point on, after the camera was given a chance
        // to start.
        detector.setProcessor(processor)
    }

    override fun onPause() {
        super.onPause()
        // Everything created in onResume is released here, which is why onResume must build it all
        // again. Unregistering and callback removal are wrapped so that a failure does not
        // interrupt the pause.
        processor.release()
        detector.release()
        cameraSource.stop()
        cameraSource.release()
        try {
            controlActivity.unregisterReceiver(socketBroadcastReceiver)
        } catch (t: Throwable) {  /* Do nothing */ }
        try {
            controlActivity.handler.removeCallbacks(socketTimeoutRunnable)
        } catch (t: Throwable) { /* Do nothing */ }
    }

    /* endregion LIFECYCLE CALLBACKS & INIT */

    /* region UI */

    private fun updateUI() {
        // The two company colours alternate as tints and text colours across the layout.
        val primaryColor = CompanyHelper.getPrimaryColor()
        val secondaryColor = CompanyHelper.getSecondaryColor()

        binding?.topLeftDesignBg?.setColorFilter(primaryColor)
        binding?.backImage?.setColorFilter(secondaryColor)
        binding?.backLabel?.setTextColor(secondaryColor)
        binding?.hintLabel?.setTextColor(primaryColor)
        binding?.regHintImage?.setColorFilter(secondaryColor)
        binding?.noInviteLabel?.setTextColor(primaryColor)
        binding?.noInviteActionLabel?.setTextColor(secondaryColor)
        binding?.noInviteActionImage?.setColorFilter(primaryColor)
        binding?.noInviteImage?.setColorFilter(secondaryColor)
    }

    /* endregion UI */

    /* region OVERRIDES */

    override fun onAction(action: Any, data: Any?) {
        when {
            // Actions are matched by identity against the enum constants; any other action value
            // falls through and is ignored.
            action === GuestLoginViewModel.GuestLoginAction.BACK -> controlActivity.back()
            action === GuestLoginViewModel.GuestLoginAction.FORWARD -> {
                try {
                    controlActivity.handler.removeCallbacks(socketTimeoutRunnable)
                } catch (t: Throwable) { /* Do nothing */ }
                controlActivity.hideProgress()
                // data must be the GuestResponse from the broadcast, or the cast throws.
                controlActivity.loadFragment(GuestDoneFragment.get(data as GuestResponse), true)
            }
            action === GuestLoginViewModel.GuestLoginAction.SCAN_COMPLETE -> {
                controlActivity.showProgress()
                // data must be the scanned string. Progress stays shown until FORWARD or ERROR
                // hides it.
                SocketHelper.checkInGuest(data as String)
                controlActivity.handler.postDelayed(socketTimeoutRunnable, SOCKET_TIMEOUT_MS)
            }
            action === GuestLoginViewModel.GuestLoginAction.GUEST_REG -> {
                // With no company statements the flow goes straight to GuestRegistrationFragment
                // with argument 1; otherwise it shows the statements first.
                if (CompanyHelper.getStatements().isNullOrEmpty()) {
                    controlActivity.loadFragment(GuestRegistrationFragment.get(1), true)
                } else {
                    controlActivity.loadFragment(GuestStatementFragment.get(), true)
                }
            }
            action === GuestLoginViewModel.GuestLoginAction.ERROR -> {
                controlActivity.hideProgress()
                try {
                    controlActivity.handler.removeCallbacks(socketTimeoutRunnable)
                } catch (t: Throwable) { /* Do nothing */ }
                // If data is not an Error, no dialog is shown and lock stays set until the next
                // onResume.
                if (data is Error) {
                    controlActivity.showErrorDialog(data.message, object: IBaseCallback {
                        override fun onAction(action: Any, data: Any?) {
                            this@GuestLoginFragment.lock = false
                        }
                    })
                }
            }
        }
    }

    /**
     * Errors reported through the base class take the same ERROR path: progress hidden, timeout
     * removed and dialog shown.
     */
    override fun onError(error: Error) {
        onAction(GuestLoginViewModel.GuestLoginAction.ERROR, error)
    }

    /**
     * Deliberately empty, so a reload request leaves this screen as it is.
     */
    override fun reloadFragment() { /* Do nothing */ }

    /* endregion OVERRIDES  */

}
