/*
 * Drives the device registration screen. The view model checks the typed device code and reports
 * actions through onAction, which shows progress or errors, starts a socket connection via
 * SocketHelper, or replaces the task with ControllerActivity. Socket results come back as
 * broadcasts caught by loginBroadcastReceiver. That receiver is registered in onResume and removed
 * in onPause, so results are handled only between those two calls. If a code is already stored at
 * startup, registration is skipped and the screen forwards directly.
 */
package hu.peltafen.tablogreg.view.appreg

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.base.BaseActivity
import hu.peltafen.tablogreg.databinding.ActivityAppRegBinding
import hu.peltafen.tablogreg.model.error.Error
import hu.peltafen.tablogreg.model.error.ErrorEnum
import hu.peltafen.tablogreg.model.error.ErrorHandler
import hu.peltafen.tablogreg.model.error.NETWORK_TIMEOUT_ERROR
import hu.peltafen.tablogreg.model.error.NETWORK_UNKNOWN_ERROR
import hu.peltafen.tablogreg.model.helper.PreferenceHelper
import hu.peltafen.tablogreg.model.socket.SocketHelper
import hu.peltafen.tablogreg.util.getStringResource
import hu.peltafen.tablogreg.view.appreg.AppRegViewModel.AppRegAction
import hu.peltafen.tablogreg.view.appreg.AppRegViewModel.IAppRegCallback
import hu.peltafen.tablogreg.view.controller.ControllerActivity

class AppRegActivity : BaseActivity(), IAppRegCallback {

    lateinit var binding: ActivityAppRegBinding

    /**
     * Created on first use, which is the binding.vm assignment in onCreate; the activity passes
     * itself as the callback.
     */
    val viewModel by lazy { AppRegViewModel(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initLayout and checkToken, because both reach the views
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_app_reg)
        binding.vm = viewModel

        initLayout()

        // Runs after the layout is set up; if a code is already stored, FORWARD starts
        // ControllerActivity and finishes this screen before the user types anything.
        viewModel.checkToken()

    }

    override fun onResume() {

        super.onResume()

        // The same receiver is registered once for each socket event action; RECEIVER_NOT_EXPORTED
        // keeps other apps from delivering these actions.
        ContextCompat.registerReceiver(this, loginBroadcastReceiver, IntentFilter("hu.peltafen.taglogreg.model.socket.EVENT_DEVICE_ACTIVATED"), ContextCompat.RECEIVER_NOT_EXPORTED)
        ContextCompat.registerReceiver(this, loginBroadcastReceiver, IntentFilter("hu.peltafen.taglogreg.model.socket.EVENT_CONNECT_ERROR"), ContextCompat.RECEIVER_NOT_EXPORTED)
        ContextCompat.registerReceiver(this, loginBroadcastReceiver, IntentFilter("hu.peltafen.taglogreg.model.socket.EVENT_CONNECT_TIMEOUT"), ContextCompat.RECEIVER_NOT_EXPORTED)
        ContextCompat.registerReceiver(this, loginBroadcastReceiver, IntentFilter("hu.peltafen.taglogreg.model.socket.EVENT_ERROR"), ContextCompat.RECEIVER_NOT_EXPORTED)
        ContextCompat.registerReceiver(this, loginBroadcastReceiver, IntentFilter("hu.peltafen.taglogreg.model.socket.EVENT_COMPANY_UPDATE"), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onPause() {

        super.onPause()

        // unregisterReceiver throws if the receiver is not registered; the catch swallows any
        // Throwable so onPause completes either way.
        try {

            unregisterReceiver(loginBroadcastReceiver)

        } catch (t: Throwable) {

        }
    }

    override fun initLayout() {

        binding.appRegInputContainerBg.clipToOutline = true
        // Both sizes come from PreferenceHelper and are read as scaled pixels.
        binding.deviceIdCodeInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, PreferenceHelper.guestRegTextSize)
        binding.appRegLoginLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, PreferenceHelper.guestRegTextSize)


        // Starts validation on the keyboard Go action or on a hardware Enter key-down; returning
        // false leaves the event to the default handling as well.
        binding.deviceIdCodeInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_GO
                || event != null && event.action == KeyEvent.ACTION_DOWN &&
                event.keyCode == KeyEvent.KEYCODE_ENTER) {
                viewModel.validateLicense()
            }
            false
        }
        viewModel.appVersion.set("v 1.5.0.1259(.stage)")

        binding.appRegWelcomeTitle.setText(R.string.app_reg_welcome_title.getStringResource())
        binding.appRegWelcomeDescription.setText(R.string.app_reg_description.getStringResource())
        binding.deviceIdCodeInput.hint = R.string.app_reg_device_code_input_hint.getStringResource()
        binding.appRegLoginLabel.setText(R.string.app_reg_login.getStringResource())

    }

    /**
     * Handles actions from the view model and from the broadcast receiver. Some branches call back
     * into it, so REG_DEVICE_SUCCESS and an already-connected REG_DEVICE_START both end in LOADER.
     */
    override fun onAction(action: Any, data: Any?) {

        when (action) {

            AppRegAction.ERROR -> {

                hideProgress()
                // Any payload that is not an Error, such as a missing extra, only hides the
                // progress indicator.
                if (data is Error) {
                    showErrorDialog(data.message)

                }
            }

            AppRegAction.LOADER -> {

                hideProgress()

                val intent = Intent(this, ControllerActivity::class.java)
                intent.putExtra("payload", "LOADER")

                // Each flag is a separate bit, so adding them works like OR-ing them; the result
                // opens ControllerActivity in a fresh task with this screen cleared from history.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.flags = intent.flags + Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.flags = intent.flags + Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)

                finish()

            }

            AppRegAction.REG_DEVICE_START -> {

                hideKeyboard()
                showProgress()
                binding.deviceIdCodeLabel.clearFocus()

                // data is the non-empty license text passed by validateLicense; the outcome of
                // connect arrives later as one of the broadcast actions.
                if (!SocketHelper.isConnected) {

                    SocketHelper.connect(data as String)

                } else {

                    onAction(AppRegAction.LOADER, null)
                }

            }

            AppRegAction.REG_DEVICE_SUCCESS -> {

                onAction(AppRegAction.LOADER, null)
            }

            AppRegAction.FORWARD -> {

                val intent = Intent(this, ControllerActivity::class.java)
                // The payload extra is set only when data is exactly Boolean true; any other value
                // opens ControllerActivity without it.
                if (data == true) {
                    intent.putExtra("payload", "FORWARD")
                }

                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.flags = intent.flags + Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.flags = intent.flags + Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)

                finish()
            }

            AppRegAction.OPEN_BROWSER -> {

                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://service.example/")
                startActivity(intent)
            }
        }
    }

    /**
     * Maps socket event actions onto onAction calls; an action with no matching branch is ignored.
     */
    private val loginBroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {

            when (intent?.action) {

                "hu.peltafen.taglogreg.model.socket.EVENT_ERROR" -> {

                    // Disconnects the socket, then hands the Error parcel from the payload extra
                    // to the ERROR branch.
                    runOnUiThread {

                        SocketHelper.disconnect()
                        onAction(AppRegAction.ERROR, intent.getParcelableExtra<Parcelable>("payload"))
                    }
                }

                "hu.peltafen.taglogreg.model.socket.EVENT_DEVICE_ACTIVATED" -> {

                    runOnUiThread {
                        onAction(AppRegAction.REG_DEVICE_SUCCESS, null)
                    }

                }

                "hu.peltafen.taglogreg.model.socket.EVENT_CONNECT_ERROR" -> {

                    // Connection failures carry no payload, so a network error is built locally;
                    // the unknown and timeout codes tell the two failure branches apart.
                    runOnUiThread {
                        SocketHelper.disconnect()
                        onAction(AppRegAction.ERROR, ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_UNKNOWN_ERROR))
                    }
                }

                "hu.peltafen.taglogreg.model.socket.EVENT_CONNECT_TIMEOUT" -> {

                    runOnUiThread {
                        SocketHelper.disconnect()
                        onAction(AppRegAction.ERROR, ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_TIMEOUT_ERROR))
                    }
                }
            }
        }
    }
}
