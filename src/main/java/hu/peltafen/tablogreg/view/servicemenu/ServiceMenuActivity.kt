/*
 * Shows the service menu screen: it sizes and labels the views from stored preferences, tints a
 * status icon by socket connection state, and turns both button clicks and socket broadcasts into
 * actions. Clicks reach onAction through ServiceMenuViewModel, which holds this activity as its
 * callback. Socket events arrive through socketBroadcastReceiver, which posts them to the UI
 * thread and feeds the same onAction. The receiver is registered in onResume and removed in
 * onPause, so events are handled only while the screen is in the foreground.
 */
package hu.peltafen.tablogreg.view.servicemenu

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.TypedValue

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.base.BaseActivity
import hu.peltafen.tablogreg.databinding.ActivityServiceMenuBinding
import hu.peltafen.tablogreg.model.helper.PreferenceHelper
import hu.peltafen.tablogreg.model.socket.SocketHelper
import hu.peltafen.tablogreg.util.getStringResource
import hu.peltafen.tablogreg.view.controller.ControllerActivity
import hu.peltafen.tablogreg.view.dialogs.PrinterSettingsDialogFragment
import hu.peltafen.tablogreg.view.setup.SetupActivity

class ServiceMenuActivity : BaseActivity(), ServiceMenuViewModel.IServiceMenuCallback {

    /**
     * Assigned in onCreate before initLayout runs and before onResume registers the receiver, so
     * both can use it.
     */
    lateinit var binding: ActivityServiceMenuBinding
    /**
     * Created on first access, passing this activity as the callback that receives every click
     * action.
     */
    val viewModel: ServiceMenuViewModel by lazy { ServiceMenuViewModel(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_service_menu)
        binding.vm = viewModel
        initLayout()
    }

    override fun initLayout() {
        // All text sizes come from the stored guest registration size, and the title is 1.3 times
        // larger, so a size of 20 gives a 26sp title.
        binding.serviceMenuTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_SP, PreferenceHelper.guestRegTextSize * 1.3f
        )
        binding.connectionStateLabel.setTextSize(
            TypedValue.COMPLEX_UNIT_SP, PreferenceHelper.guestRegTextSize
        )
        binding.appCodeLabel.setTextSize(
            TypedValue.COMPLEX_UNIT_SP, PreferenceHelper.guestRegTextSize
        )
        binding.kioskLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, PreferenceHelper.guestRegTextSize)
        binding.backLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, PreferenceHelper.guestRegTextSize)
        binding.logoutLabel.setTextSize(
            TypedValue.COMPLEX_UNIT_SP, PreferenceHelper.guestRegTextSize
        )
        binding.serviceMenuTitle.text = getStringResource(R.string.service_menu_title)

        binding.connectionStateLabel.text = getStringResource(R.string.service_menu_socket_state)
        binding.kioskLabel.text = getStringResource(R.string.setup_title)
        binding.backLabel.text = getStringResource(R.string.service_menu_back_to_menu)
        binding.printerLabel.text = getStringResource(R.string.service_menu_printer)
        binding.logoutLabel.text = getStringResource(R.string.service_menu_logout)
        binding.kioskLabel.text = getStringResource(R.string.setup_kiosk_mode_label)
        binding.appCodeLabel.text = PreferenceHelper.code
        binding.appVersionLabel.text = resources.getString(R.string.app_name) + " 1.5.0.1259(.stage)"

        // This tint shows the state only at layout time; later changes come from the connect and
        // disconnect broadcasts.
        if (SocketHelper.isConnected) {
            binding.connectionStateImage.setColorFilter(
                ContextCompat.getColor(
                    this,
                    android.R.color.holo_green_light
                )
            )
        } else {
            binding.connectionStateImage.setColorFilter(
                ContextCompat.getColor(
                    this,
                    android.R.color.holo_red_light
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The same receiver instance is registered for each of the five socket actions, and
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
        ContextCompat.registerReceiver(
            this,
            socketBroadcastReceiver,
            IntentFilter("hu.peltafen.taglogreg.model.socket.EVENT_CONNECT"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        ContextCompat.registerReceiver(
            this,
            socketBroadcastReceiver,
            IntentFilter("hu.peltafen.taglogreg.model.socket.EVENT_DISCONNECT"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        ContextCompat.registerReceiver(
            this,
            socketBroadcastReceiver,
            IntentFilter("hu.peltafen.taglogreg.model.socket.EVENT_ERROR"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        ContextCompat.registerReceiver(
            this,
            socketBroadcastReceiver,
            IntentFilter("hu.peltafen.taglogreg.model.socket.EVENT_EMERGENCY_START"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        ContextCompat.registerReceiver(
            this,
            socketBroadcastReceiver,
            IntentFilter("hu.peltafen.taglogreg.model.socket.EVENT_EMERGENCY_END"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onPause() {
        super.onPause()
        // unregisterReceiver throws if the receiver is not registered, and runCatching swallows
        // that exception so pausing does not fail.
        kotlin.runCatching {
            unregisterReceiver(socketBroadcastReceiver)
        }
    }

    /**
     * Handles both clicks and socket events; data carries a payload only for ERROR.
     */
    override fun onAction(action: Any, data: Any?) {
        when (action) {
            ServiceMenuViewModel.ServiceMenuAction.ERROR -> {
                // A payload of any other type is ignored and no dialog appears.
                if (data is hu.peltafen.tablogreg.model.error.Error) {
                    showErrorDialog(data.message)
                }
            }
            ServiceMenuViewModel.ServiceMenuAction.BACK -> {
                // Clearing the task leaves ControllerActivity as the only activity, so back
                // navigation cannot return to the service menu.
                val intent = Intent(this, ControllerActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.flags = intent.flags + Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.flags = intent.flags + Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                finish()
            }
            ServiceMenuViewModel.ServiceMenuAction.PRINTER -> {
                PrinterSettingsDialogFragment(this).show(
                    supportFragmentManager,
                    "PrinterSettingsDialogFragment"
                )
            }
            ServiceMenuViewModel.ServiceMenuAction.SETTINGS -> {
                val intent = Intent(this, SetupActivity::class.java)
                // The extra marks the launch as coming from the service menu, and this activity is
                // not finished, so leaving setup lands back on the menu.
                intent.putExtra("from_service", true)
                startActivity(intent)
            }
            ServiceMenuViewModel.ServiceMenuAction.NETWORK_TOGGLE -> {
                // The choice follows the current connection flag; the status icon changes only
                // once the matching connect or disconnect broadcast arrives.
                if (SocketHelper.isConnected) {
                    SocketHelper.disconnect()
                } else {
                    SocketHelper.connect(PreferenceHelper.code)
                }
            }
            ServiceMenuViewModel.ServiceMenuAction.LOGOUT -> logout()
            ServiceMenuViewModel.ServiceMenuAction.EMERGENCY_START -> {
                // Returns RESULT_OK with EMERGENCY_START set to true to the activity that launched
                // this one, if it asked for a result, then closes the menu.
                val intent = Intent()
                intent.putExtra("EMERGENCY_START", true)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            // Emergency end needs no handling here, and actions with no branch, such as RESTART or
            // RESET, are ignored.
            ServiceMenuViewModel.ServiceMenuAction.EMERGENCY_END -> {}
            else -> {}
        }
    }

    /**
     * Posts each event to runOnUiThread before touching views or calling onAction; a null intent
     * or an action outside the five matches no branch and is dropped.
     */
    private val socketBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            when (intent?.action) {
                "hu.peltafen.taglogreg.model.socket.EVENT_EMERGENCY_START" -> runOnUiThread {
                    onAction(ServiceMenuViewModel.ServiceMenuAction.EMERGENCY_START)
                }
                "hu.peltafen.taglogreg.model.socket.EVENT_EMERGENCY_END" -> runOnUiThread {
                    onAction(ServiceMenuViewModel.ServiceMenuAction.EMERGENCY_END)
                }
                "hu.peltafen.taglogreg.model.socket.EVENT_CONNECT" -> runOnUiThread {
                    binding.connectionStateImage.setColorFilter(
                        ContextCompat.getColor(
                            context,
                            android.R.color.holo_green_light
                        )
                    )
                }
                "hu.peltafen.taglogreg.model.socket.EVENT_DISCONNECT" -> runOnUiThread {
                    binding.connectionStateImage.setColorFilter(
                        ContextCompat.getColor(
                            context,
                            android.R.color.holo_red_light
                        )
                    )
                }
                "hu.peltafen.taglogreg.model.socket.EVENT_ERROR" -> runOnUiThread {
                    // The error travels as a parcelable under the "payload" key; if it is missing
                    // the value is null and nothing is shown.
                    val error =
                        intent?.getParcelableExtra<hu.peltafen.tablogreg.model.error.Error>(
                            "payload"
                        )
                    if (error != null) {
                        onAction(ServiceMenuViewModel.ServiceMenuAction.ERROR, error)
                    }
                }
            }
        }
    }
}
