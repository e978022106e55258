/*
 * Shows an emergency screen that plays an alarm on the alarm stream from onStart until onStop.
 * When a socket error, disconnect or connect-error broadcast arrives, it waits and then reconnects
 * with the stored code. The lock flag, countDownTimer and reconnectRunnable together form one
 * reconnect cycle: running() sets the lock and posts the runnable, and the timer's finish clears
 * the lock and connects. onPause stops a pending cycle and onResume restarts it. Tapping the close
 * action opens a service login dialog, whose callback clears the emergency flag, stops the alarm
 * and returns to the main screen.
 */
package hu.peltafen.tablogreg.view.emergency

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.base.BaseFragment
import hu.peltafen.tablogreg.base.interfaces.IBaseCallback
import hu.peltafen.tablogreg.databinding.FragmentEmergencyBinding
import hu.peltafen.tablogreg.model.error.Error
import hu.peltafen.tablogreg.model.helper.PreferenceHelper
import hu.peltafen.tablogreg.model.socket.SocketHelper
import hu.peltafen.tablogreg.util.getStringResource
import hu.peltafen.tablogreg.view.servicemenu.ServiceDialog

class EmergencyFragment : BaseFragment<FragmentEmergencyBinding, EmergencyViewModel>(), EmergencyViewModel.IEmergencyCallback {
    /**
     * Created on first use in onStart and released in onDestroy.
     */
    private val player: MediaPlayer by lazy { MediaPlayer.create(controlActivity, R.raw.alarm) }
    private val audioManager: AudioManager by lazy { controlActivity.getSystemService(Context.AUDIO_SERVICE) as AudioManager }
    /**
     * Set while a reconnect cycle is queued or counting down; running() ignores further failure
     * broadcasts until onFinish clears it.
     */
    private var lock: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding outlives view recreation, so an existing one is reused and its view model
        // taken back instead of building a new one.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_emergency, container, false)
            viewModel = EmergencyViewModel(this)
            binding!!.vm = viewModel
            initLayout()
        } else {
            viewModel = binding!!.vm
        }
        return binding!!.root
    }

    private fun initLayout() {
        binding?.title?.setText(R.string.emergency_title.getStringResource())
        binding?.serviceMenuAction?.setText(R.string.emergency_close.getStringResource())
    }

    override fun onStart() {
        super.onStart()
        // Any exception from setting volume index 20 is discarded, so the alarm still starts.
        runCatching { audioManager.setStreamVolume(AudioManager.STREAM_ALARM, 20, 0) }
        player.start()
    }

    override fun onResume() {
        super.onResume()
        controlActivity.currentFragment = this
        // One receiver is registered for four single-action filters; the single unregisterReceiver
        // call in onPause removes it for all of them.
        controlActivity.registerReceiver(socketBroadcastReceiver, IntentFilter("hu.peltafen.taglogreg.model.socket.EVENT_CONNECT"))
        controlActivity.registerReceiver(socketBroadcastReceiver, IntentFilter("hu.peltafen.taglogreg.model.socket.EVENT_CONNECT_ERROR"))
        controlActivity.registerReceiver(socketBroadcastReceiver, IntentFilter("hu.peltafen.taglogreg.model.socket.EVENT_DISCONNECT"))
        controlActivity.registerReceiver(socketBroadcastReceiver, IntentFilter("hu.peltafen.taglogreg.model.socket.EVENT_ERROR"))
        // A reconnect countdown that onPause cancelled starts again.
        if (lock) controlActivity.handler.post(reconnectRunnable)
    }

    override fun onPause() {
        super.onPause()
        // Stops listening, stops any queued or running reconnect countdown and closes the halt
        // dialog while the fragment is not in front.
        runCatching { controlActivity.unregisterReceiver(socketBroadcastReceiver) }
        countDownTimer?.cancel()
        runCatching { controlActivity.handler.removeCallbacks(reconnectRunnable) }
        if (haltEmergencyDialog.isShowing) haltEmergencyDialog.cancel()
    }

    override fun onStop() {
        super.onStop()
        // Prepared again, so that onStart can play the alarm once more.
        player.stop()
        player.prepare()
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
    }

    override fun onAction(action: Any, data: Any?) {
        // Checking isShowing keeps repeated taps from showing the dialog again.
        if (action == EmergencyViewModel.EmergencyAction.SERVICE_MENU && !haltEmergencyDialog.isShowing)
            haltEmergencyDialog.show()
    }

    override fun onError(error: Error) {
    }

    private val socketBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "hu.peltafen.taglogreg.model.socket.EVENT_CONNECT" -> controlActivity.runOnUiThread {
                    SocketHelper.getActualCompany()
                }
                "hu.peltafen.taglogreg.model.socket.EVENT_ERROR",
                "hu.peltafen.taglogreg.model.socket.EVENT_DISCONNECT",
                "hu.peltafen.taglogreg.model.socket.EVENT_CONNECT_ERROR" -> controlActivity.runOnUiThread { running() }
            }
        }
    }

    /**
     * Kept in a field so onPause can cancel a running countdown; each run of reconnectRunnable
     * replaces it.
     */
    private var countDownTimer: CountDownTimer? = null

    private fun running() {
        // A cycle is already pending, so this failure adds no second countdown.
        if (lock) return
        lock = true
        controlActivity.handler.post(reconnectRunnable)

    }

    private val reconnectRunnable: Runnable = Runnable {
        Log.d(TAG, "reconnecting...")
        // Runs RECONNECT_DELAY_MS plus one second (11000 ms here) and ticks every second; onTick
        // is empty, so onFinish is what acts.
        countDownTimer = object : CountDownTimer(RECONNECT_DELAY_MS + 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                // Cleared before connecting, so a failure from this new attempt can start the next
                // cycle.
                lock = false
                SocketHelper.connect(PreferenceHelper.code)
            }
        }
        countDownTimer?.start()
    }

    /**
     * Built once on first use and reused for every later show.
     */
    private val haltEmergencyDialog: Dialog by lazy {
        ServiceDialog.createServiceLogin(controlActivity, object : IBaseCallback {
            override fun onAction(action: Any, data: Any?) {
                controlActivity.emergencyTriggered = false
                player.stop()
                controlActivity.main()
            }
        })
    }

    companion object {
        fun get(): EmergencyFragment {
            return EmergencyFragment()
        }
    }
}

private const val TAG = "EmergencyFragment"
/**
 * Wait in milliseconds before a reconnect; the timer adds 1000 ms to it.
 */
private const val RECONNECT_DELAY_MS = 10000L
