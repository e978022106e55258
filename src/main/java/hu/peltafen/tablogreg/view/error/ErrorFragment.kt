/*
 * Shows an error screen after a socket or company-data failure and retries on a countdown. While
 * the fragment is resumed, socket broadcasts become an error in the view model and a call to
 * running(). running() lengthens the delay and posts reconnectRunnable. That runnable starts a
 * CountDownTimer whose ticks write the remaining seconds to reconnectLabel, and whose finish
 * either fetches company data again or reconnects with the stored code. The lock flag ties these
 * together: while it is set, new errors are ignored and no second countdown starts, and only the
 * timer's onFinish clears it. onPause stops the receiver, the pending post and the timer, and
 * onResume registers the receiver again and may repost the countdown.
 */
package hu.peltafen.tablogreg.view.error

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.base.BaseFragment
import hu.peltafen.tablogreg.databinding.FragmentErrorBinding
import hu.peltafen.tablogreg.model.error.Error
import hu.peltafen.tablogreg.model.error.ErrorEnum
import hu.peltafen.tablogreg.model.error.ErrorHandler
import hu.peltafen.tablogreg.model.error.localize
import hu.peltafen.tablogreg.model.error.NETWORK_CONNECTION_ERROR
import hu.peltafen.tablogreg.model.helper.PreferenceHelper
import hu.peltafen.tablogreg.model.socket.SocketHelper
import hu.peltafen.tablogreg.util.LanguageUtils
import hu.peltafen.tablogreg.util.SUPPORTED_LANGUAGES
import hu.peltafen.tablogreg.util.getStringResource
import java.util.Locale

private const val TAG = "ErrorFragment"

class ErrorFragment :
    BaseFragment<FragmentErrorBinding, ErrorViewModel>(), ErrorViewModel.IErrorCallback {
    /**
     * Holds the latest countdown so onPause can cancel it; onResume also treats a non-null value
     * as proof that a countdown has been created at least once.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Set while a countdown is owed or running, or after onStart has shown an error passed in the
     * arguments; only onFinish clears it.
     */
    var lock: Boolean = false
    var RECONNECT_DELAY_MS: Long = 10 * 1000 // kezdetben 10 másodperc után próbálunk meg reconnectezni
    private var RECONNECT_MAX_DELAY_MS: Long = 5 * 60 * 1000 // e fölött már nem duplázzuk a várakozást

    /**
     * Each run replaces countDownTimer with a new timer for the current delay; the extra 1000 ms
     * lets the first tick show about the full delay, e.g. about 20 for a 20000 ms delay.
     */
    private val reconnectRunnable = object : Runnable {
        override fun run() {
            Log.d("ErrorFragment", "reconnecting...")
            countDownTimer = object : CountDownTimer(RECONNECT_DELAY_MS + 1000, 1000) {
                override fun onFinish() {
                    // Clearing the lock before retrying lets the next connect-error or disconnect
                    // broadcast start a new, longer countdown.
                    lock = false
                    // A company-data error only needs the company fetched again; any other code,
                    // or no error at all, reconnects the socket.
                    if (ErrorHandler.isCompanyDataError(viewModel?.error?.value?.code)) {
                        viewModel?.reconnectLabel?.set(
                            getStringResource(
                                R.string.error_splash_update_company_data,
                                LanguageUtils.getLocaleForSelectedLanguage()
                            )
                        )
                        SocketHelper.getActualCompany()
                    } else {
                        viewModel?.reconnectLabel?.set(
                            getStringResource(
                                R.string.error_splash_reconnecting,
                                LanguageUtils.getLocaleForSelectedLanguage()
                            )
                        )
                        SocketHelper.connect(PreferenceHelper.code)
                    }
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Integer division shows whole seconds, rounded down.
                    if (ErrorHandler.isCompanyDataError(viewModel?.error?.value?.code)) {
                        viewModel?.reconnectLabel?.set(
                            (String.format(
                                getStringResource(
                                    R.string.error_splash_update_company_data_time,
                                    LanguageUtils.getLocaleForSelectedLanguage()
                                ),
                                (millisUntilFinished / 1000)
                            ))
                        )
                    } else {
                        viewModel?.reconnectLabel?.set(
                            (String.format(
                                getStringResource(
                                    R.string.error_splash_reconnecting_time,
                                    LanguageUtils.getLocaleForSelectedLanguage()
                                ),
                                (millisUntilFinished / 1000)
                            ))
                        )
                    }
                }
            }
            countDownTimer?.start()
        }
    }

    /**
     * Returns early while a countdown is owed, so repeated broadcasts neither stack timers nor
     * double the delay more than once per attempt.
     */
    private fun running() {
        if (lock) return
        lock = true

        // Exponenciális backoff (max limitálva)
        if (RECONNECT_DELAY_MS < RECONNECT_MAX_DELAY_MS) {
            // Starting from 10000 the delays run 20000, 40000, 80000, 160000 and then 320000,
            // which passes the 300000 limit and stays there; the countdown posted in onCreate uses
            // the undoubled 10000.
            RECONNECT_DELAY_MS *= 2
        }


        controlActivity.handler.post(reconnectRunnable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first countdown starts without running(), so it neither sets the lock nor doubles
        // the delay.
        controlActivity.handler.post(reconnectRunnable)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A kept binding means the view is being created again for the same fragment instance, so
        // its view model and state are reused rather than rebuilt.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_error, container, false)
            viewModel = ErrorViewModel(this)
            binding!!.vm = viewModel
            initLayout()
            // The observer is bound to the fragment's lifecycle, not its view, as the binding is.
            viewModel?.error?.observe(
                this,
                { error -> viewModel?.cause?.set(error.message) })
        } else {
            viewModel = binding!!.vm
        }

        return binding!!.root
    }

    private val langAdapter: LangAdapter by lazy {
        return@lazy LangAdapter(
            controlActivity, this
        )
    }

    private fun initLayout() {
        updateUI()

        val currentLang = Locale.getDefault().language
        // Only the part before a hyphen is kept, so "en-GB" would give "en"; a language not in
        // SUPPORTED_LANGUAGES falls back to its first entry, with an empty message put under it.
        val langCode = (if (currentLang.contains("-")) currentLang.split("-").first() else currentLang).toString()

        viewModel?.multiLanguageError?.put(
            if (SUPPORTED_LANGUAGES.contains(langCode))
                langCode
            else
                SUPPORTED_LANGUAGES.first(), ""
        )

        binding?.languagesRecyclerview?.layoutManager =
            LinearLayoutManager(controlActivity, LinearLayoutManager.HORIZONTAL, true)
        binding?.languagesRecyclerview?.adapter = langAdapter
        langAdapter.reload()
    }

    private fun updateUI() {
        binding?.title?.text = getStringResource(
            R.string.error_splash_title,
            LanguageUtils.getLocaleForSelectedLanguage()
        )
        binding?.subTitle?.text = getStringResource(
            R.string.error_splash_sub_title,
            LanguageUtils.getLocaleForSelectedLanguage()
        )
        binding?.causeTitleLabel?.text = getStringResource(
            R.string.error_splash_cause_title,
            LanguageUtils.getLocaleForSelectedLanguage()
        )
        binding?.serviceMenuAction?.text = getStringResource(
            R.string.service_menu_title,
            LanguageUtils.getLocaleForSelectedLanguage()
        )

        // Assigning the localized copy back triggers the observer, which rewrites cause in the
        // newly selected language.
        if (viewModel?.error?.value != null)
            viewModel?.error?.value =
                viewModel!!.error.value!!.localize()
        langAdapter.reload()
    }


    override fun onStart() {
        super.onStart()

        arguments?.let {
            // An error passed in through get() is shown and the lock set, so socket errors cannot
            // replace it until the running countdown finishes.
            it.getParcelable<Error>("payload")?.let {
                lock = true
                viewModel?.error?.value = it
            }
        }
    }

    override fun onResume() {
        super.onResume()
        controlActivity.currentFragment = this

        // The same receiver is registered for four socket actions; the single unregisterReceiver
        // call in onPause removes all of them.
        controlActivity.registerReceiver(
            socketBroadcastReceiver,
            IntentFilter("hu.peltafen.taglogreg.model.socket.EVENT_CONNECT")
        )

        controlActivity.registerReceiver(
            socketBroadcastReceiver,
            IntentFilter("hu.peltafen.taglogreg.model.socket.EVENT_CONNECT_ERROR")
        )

        controlActivity.registerReceiver(
            socketBroadcastReceiver,
            IntentFilter("hu.peltafen.taglogreg.model.socket.EVENT_DISCONNECT")
        )

        controlActivity.registerReceiver(
            socketBroadcastReceiver,
            IntentFilter("hu.peltafen.taglogreg.model.socket.EVENT_ERROR")
        )

        // A countdown that onPause cancelled, or one still owed after onStart set the lock again,
        // starts again. Before the first countdown has run, the one posted in onCreate is pending.
        if (lock && countDownTimer != null) controlActivity.handler.post(reconnectRunnable)
    }

    override fun onPause() {
        super.onPause()

        // runCatching keeps onPause from throwing when the receiver is not registered.
        kotlin.runCatching { controlActivity.unregisterReceiver(socketBroadcastReceiver) }
        kotlin.runCatching { controlActivity.handler.removeCallbacks(reconnectRunnable) }
        // Cancelling prevents onFinish from reconnecting while the fragment is paused; onResume
        // starts the countdown again.
        countDownTimer?.cancel()
    }

    override fun onError(error: Error) {
        // While locked, the shown error is kept; the broadcast still calls running() afterwards,
        // which then returns early.
        if (!lock) {
            viewModel!!.error.value = error
        }
    }

    override fun onAction(action: Any, data: Any?) {
        when (action) {
            ErrorViewModel.ErrorAction.SERVICE_MENU
            -> controlActivity.openServiceMenu(true)
            ErrorViewModel.ErrorAction.LANG_SELECTED
            -> updateUI()
            // A selection from the language list is forwarded as the view model's action, so both
            // paths refresh the texts through updateUI.
            LangAdapter.LangAction.LANG_SELECTED
            -> onAction(ErrorViewModel.ErrorAction.LANG_SELECTED, null)
            else
            -> {
            }
        }
    }

    private val socketBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Connect errors and disconnects both show a network connection error and start a
            // backoff countdown; a successful connect asks for the company data.
            when (intent?.action) {
                "hu.peltafen.taglogreg.model.socket.EVENT_CONNECTING" -> {
                    controlActivity.runOnUiThread {
                    }
                }
                "hu.peltafen.taglogreg.model.socket.EVENT_CONNECT_ERROR" -> {
                    controlActivity.runOnUiThread {
                        onError(
                            ErrorHandler.resolve(
                                ErrorEnum.NETWORK_ERROR,
                                NETWORK_CONNECTION_ERROR
                            )
                        )
                        running()
                    }
                }
                "hu.peltafen.taglogreg.model.socket.EVENT_CONNECT" -> {
                    controlActivity.runOnUiThread {
                        SocketHelper.getActualCompany()
                    }
                }
                "hu.peltafen.taglogreg.model.socket.EVENT_DISCONNECT" -> {
                    controlActivity.runOnUiThread {
                        onError(
                            ErrorHandler.resolve(
                                ErrorEnum.NETWORK_ERROR,
                                NETWORK_CONNECTION_ERROR
                            )
                        )
                        running()
                    }
                }
                "hu.peltafen.taglogreg.model.socket.EVENT_ERROR" -> controlActivity.runOnUiThread {
                    // An error sent in the intent is shown as it is; without one, an unknown error
                    // is resolved instead.
                    onError(intent?.getParcelableExtra<Error>("payload")
                        ?: ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR))
                    running()
                }
            }
        }
    }

    companion object {
        /**
         * Stores the error under "payload", the key onStart reads to show it and set the lock.
         */
        fun get(error: Error): ErrorFragment {
            val fragment = ErrorFragment()
            val args = Bundle()
            args.putParcelable("payload", error)
            fragment.arguments = args
            return fragment
        }
    }
}
