/*
 * Hosts the single fragment container in main_container and picks the visible screen from socket
 * events, server error codes, emergency state and a hidden tap sequence that opens the service
 * login. Socket events arrive as local broadcasts on socketBroadcastReceiver, which updates the
 * shared flags currentError, errorTriggered, criticalError and emergencyTriggered and then routes
 * through onAction, where the screen is chosen by checking the type of currentFragment. Printing
 * runs from a print-ticket event through a WorkManager download to PdfPrint; the printer and its
 * MsgHandle exist only between onStart and onStop, and their status replies release any job parked
 * while the printer was busy. The receiver is registered in onCreate and again in onResume, and
 * removed in onPause; printer status polling starts in onResume.
 */
package hu.peltafen.tablogreg.view.controller

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo

import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability

import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.base.BaseActivity
import hu.peltafen.tablogreg.base.BaseFragment
import hu.peltafen.tablogreg.base.interfaces.IBaseCallback
import hu.peltafen.tablogreg.databinding.ActivityControllerBinding
import hu.peltafen.tablogreg.model.data.PrintData
import hu.peltafen.tablogreg.model.error.Error
import hu.peltafen.tablogreg.model.error.ErrorEnum
import hu.peltafen.tablogreg.model.error.ErrorHandler
import hu.peltafen.tablogreg.model.error.LOCAL_MISSING_TOKEN_ERROR
import hu.peltafen.tablogreg.model.error.NETWORK_CONNECTION_ERROR
import hu.peltafen.tablogreg.model.helper.CompanyHelper
import hu.peltafen.tablogreg.model.helper.DownLoadFileWorkManager
import hu.peltafen.tablogreg.model.helper.PreferenceHelper
import hu.peltafen.tablogreg.model.socket.SocketHelper
import hu.peltafen.tablogreg.printer.PdfPrint
import hu.peltafen.tablogreg.printer.common.IPrinterCallback
import hu.peltafen.tablogreg.printer.common.MsgHandle
import hu.peltafen.tablogreg.util.PrinterManager
import hu.peltafen.tablogreg.util.getStringResource
import hu.peltafen.tablogreg.view.emergency.EmergencyFragment
import hu.peltafen.tablogreg.view.error.ErrorFragment
import hu.peltafen.tablogreg.view.loader.CompanyLoaderFragment
import hu.peltafen.tablogreg.view.main.MainFragment2
import hu.peltafen.tablogreg.view.servicemenu.ServiceDialog
import hu.peltafen.tablogreg.view.servicemenu.ServiceMenuActivity

import java.io.File

private const val TAG = "ControllerActivity"

private const val CHECK_PRINTER_STATUS_MS = 10 * 1000L

/**
 * Number of counted taps; the tap after the tenth one opens the service login, as traced in
 * openServiceMenu.
 */
private const val SERVICE_TRIGGER_COUNT = 10
private const val SERVICE_TOAST_TRIGGER_COUNT = SERVICE_TRIGGER_COUNT - 5
/**
 * Window after each tap in which the next tap must come, or serviceTriggerTimeout sets the count
 * back to zero.
 */
private const val SERVICE_TRIGGER_COOL_DOWN_MS = 500L

private const val UPDATE_CHECK_DELAY_MS = 60000L

class ControllerActivity : BaseActivity(),
    ControllerViewModel.IControllerCallback {

    /**
     * Created on first access with this activity as its IControllerCallback; onCreate binds it to
     * the layout as vm.
     */
    val viewModel by lazy { ControllerViewModel(this) }

    val guestViewModel = GuestViewModel()

    /**
     * Built once, on first use. When the dialog calls back, ServiceMenuActivity is started with
     * request code 1, and an OK result from it is turned into an emergency start in
     * onActivityResult.
     */
    internal val serviceMenuDialog by lazy {
        ServiceDialog.createServiceLogin(this, object :
            IBaseCallback {
            override fun onAction(action: Any, value: Any?) {
                Log.d("ControllerActivity", "Service menu opened.")
                val intent = Intent(this@ControllerActivity, ServiceMenuActivity::class.java)
                startActivityForResult(intent, 1)
            }
        })
    }

    lateinit var binding: ActivityControllerBinding

    /**
     * Read by onAction, the receiver and the should-trigger methods to decide whether a screen
     * change is needed; while it is null none of their type checks match.
     */
    var currentFragment: BaseFragment<*, *>? = null

    /**
     * Taps counted by openServiceMenu; it goes back to zero when the dialog opens or when
     * serviceTriggerTimeout runs.
     */
    private var serviceCounter = 0
    /**
     * Last error kept for replay by shouldTriggerError. The network and error events set it; it is
     * cleared once an error has been shown, after a replay and on connect.
     */
    internal var currentError: Error? = null

    /**
     * Set when a disconnect, connect error or error event is handled; the next company update
     * clears it and returns to MainFragment2 instead of refreshing the current screen.
     */
    internal var errorTriggered = false
    /**
     * Set for errors classed as critical in onAction and cleared again on connect; no code here
     * reads it.
     */
    internal var criticalError = false
    /**
     * True between the emergency start and end events, and also cleared on connect;
     * shouldTriggerEmergency and shouldTriggerError read it.
     */
    var emergencyTriggered = false

    /**
     * Written only from the listeners in checkForUpdates, so it stays false until the update
     * request has completed.
     */
    private var hasAvailableUpdate = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_controller)
        binding.vm = viewModel

        initLayout()

        // Each action gets its own filter on the same receiver, so a single unregisterReceiver
        // call removes all eight at once.
        registerSocketReceiver("hu.peltafen.taglogreg.model.socket.EVENT_CONNECT")
        registerSocketReceiver("hu.peltafen.taglogreg.model.socket.EVENT_CONNECT_ERROR")
        registerSocketReceiver("hu.peltafen.taglogreg.model.socket.EVENT_DISCONNECT")
        registerSocketReceiver("hu.peltafen.taglogreg.model.socket.EVENT_ERROR")
        registerSocketReceiver("hu.peltafen.taglogreg.model.socket.EVENT_EMERGENCY_START")
        registerSocketReceiver("hu.peltafen.taglogreg.model.socket.EVENT_EMERGENCY_END")
        registerSocketReceiver("hu.peltafen.taglogreg.model.socket.EVENT_COMPANY_UPDATE")
        registerSocketReceiver("hu.peltafen.taglogreg.model.socket.EVENT_PRINT_TICKET")

        SocketHelper.connect(PreferenceHelper.code)

        // Without company data the loader screen comes first; otherwise the main screen, or
        // currentFragment again when one is already set. None of these loads adds a back stack
        // entry.
        if (!CompanyHelper.hasCompanyData) {
            loadFragment(CompanyLoaderFragment.get(), false)
        } else {
            if (currentFragment == null) {
                loadFragment(MainFragment2.get(), false)
            } else {
                loadFragment(currentFragment!!, false)
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // A new handler and printer are built on every start and dropped in onStop, so printing
        // and status checks only take effect between onStart and onStop.
        mHandle = MsgHandle(this, object : IPrinterCallback {
            override fun handleMessage(code: Int, strMsg: String, msg: String?) {
                Log.d("PdfPrint", "$code -> $strMsg - $msg")
                // Code 10002 marks the printer busy; code 10003 clears the flag and posts the job
                // parked during a print-ticket event, once, then empties the slot.
                when (code) {
                    10002 -> {
                        mPrinterBusy = true
                    }
                    10003 -> {
                        mPrinterBusy = false
                        mPrintJob?.let { handler.post(it); mPrintJob = null }
                    }
                }

                // On 10003 the message, which may be null, is stored as mPrinterError and the
                // current fragment is reloaded.
                if (code == 10003) {
                    mPrinterError = msg
                    currentFragment?.reloadFragment()
                }
            }
        })
        // mHandle was assigned just above, so the !! cannot fail at this point.
        mPdfPrinter = PdfPrint(this, mHandle!!)
        mPdfPrinter?.setBluetoothAdapter(BluetoothAdapter.getDefaultAdapter())
    }

    override fun onResume() {
        super.onResume()

        enterKioskMode()

        runCatching { unregisterReceiver(socketBroadcastReceiver) } // registered in onCreate too: twice, each event would come twice
        runCatching {
            registerSocketReceiver("hu.peltafen.taglogreg.model.socket.EVENT_CONNECT")
            registerSocketReceiver("hu.peltafen.taglogreg.model.socket.EVENT_CONNECT_ERROR")
            registerSocketReceiver("hu.peltafen.taglogreg.model.socket.EVENT_DISCONNECT")
            registerSocketReceiver("hu.peltafen.taglogreg.model.socket.EVENT_ERROR")
            registerSocketReceiver("hu.peltafen.taglogreg.model.socket.EVENT_EMERGENCY_START")
            registerSocketReceiver("hu.peltafen.taglogreg.model.socket.EVENT_EMERGENCY_END")
            registerSocketReceiver("hu.peltafen.taglogreg.model.socket.EVENT_COMPANY_UPDATE")
            registerSocketReceiver("hu.peltafen.taglogreg.model.socket.EVENT_PRINT_TICKET")
        }

        // Starts the self-repeating status poll; the first check runs 10 seconds after resume.
        handler.postDelayed(printerCheckerRunnable, IDLE_PRINTER_CHECK_RATE)
    }

    override fun onPause() {
        super.onPause()

        leaveKioskMode()

        runCatching { unregisterReceiver(socketBroadcastReceiver) }

        leaveKioskMode()
    }

    override fun onStop() {
        super.onStop()

        // With the printer gone, checkPrinterStatus and any parked print job do nothing through
        // their safe calls until the next onStart.
        mPrinterError = null
        mPdfPrinter = null
        mHandle = null
    }

    /**
     * Single entry point for screen changes: action is compared by identity against the
     * ControllerAction constants, and data is only read for ERROR.
     */
    override fun onAction(action: Any, data: Any?) {
        if (action === ControllerViewModel.ControllerAction.EMERGENCY_START) {
            // The emergency screen is not shown over the company loader, and a start while it is
            // already showing is ignored.
            if (currentFragment !is EmergencyFragment && currentFragment !is CompanyLoaderFragment) {
                loadFragment(EmergencyFragment.get(), false)
            }
        } else if (action === ControllerViewModel.ControllerAction.EMERGENCY_END) {
            // Acts only when the emergency screen is current, returning to MainFragment2 without a
            // back stack entry.
            if (currentFragment is EmergencyFragment) {
                loadFragment(MainFragment2.get(), false)
            }
        } else if (action === ControllerViewModel.ControllerAction.ERROR) {
            hideProgress()

            if (data is Error) {
                val error = data

                // A missing local token hands over to bannedToken and skips all other error
                // handling.
                if (error.code == LOCAL_MISSING_TOKEN_ERROR) {
                    bannedToken()
                    return
                }

                // Codes below -50000 and in the 3000..3999 range are critical
                if (error.code >= -50000
                    && (3000L > error.code || 3999L < error.code)) {
                    // Non-critical, e.g. code 404 or -50000: the current fragment handles it in
                    // place, unless the emergency screen is up, in which case nothing is shown and
                    // the error stays in currentError.
                    if (currentFragment !is EmergencyFragment) {
                        currentFragment?.onError(error)
                        // Cleared only after the error has been handed on, so an error that
                        // arrived during an emergency can still be replayed by shouldTriggerError.
                        currentError = null
                    }

                } else {
                    // Critical, e.g. code 3500 or -50001: the flag is set even during an
                    // emergency, but ErrorFragment only loads, with a back stack entry, when the
                    // emergency screen is not current.
                    criticalError = true

                    if (currentFragment !is EmergencyFragment) {
                        loadFragment(ErrorFragment.get(error))
                        currentError = null
                    }
                }
            } else {
                // Data that is not an Error shows the generic unknown-error screen instead.
                if (currentFragment !is EmergencyFragment) {
                    loadFragment(ErrorFragment.get(ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)))
                    currentError = null
                }
            }
        }
    }

    override fun initLayout() {}

    /**
     * Replaces whatever is in main_container. With stack true the transaction gets a back stack
     * entry named after the current time, so back() can undo it; commitAllowingStateLoss lets the
     * commit run after the activity has saved its state without throwing, at the cost of the
     * change not being part of that saved state.
     */
    fun loadFragment(fragment: BaseFragment<*, *>, stack: Boolean = true) {
        val transaction = supportFragmentManager.beginTransaction()

        if (stack) {
            transaction.replace(R.id.main_container, fragment)
                    .addToBackStack("fragment_${System.currentTimeMillis()}")
        } else {
            transaction.replace(R.id.main_container, fragment)
        }

        transaction.commitAllowingStateLoss()
    }

    /**
     * Adds on top of the current fragment instead of replacing it, so the previous fragment's view
     * stays in the container underneath.
     */
    fun addFragment(fragment: BaseFragment<*, *>, stack: Boolean = true) {
        val transaction = supportFragmentManager.beginTransaction()

        if (stack) {
            transaction.add(R.id.main_container, fragment)
                    .addToBackStack("fragment_${System.currentTimeMillis()}")
        } else {
            transaction.add(R.id.main_container, fragment)
        }

        transaction.commitAllowingStateLoss()
    }

    /**
     * Pops the newest back stack entry; with an empty back stack nothing changes.
     */
    fun back() { supportFragmentManager.popBackStack() }

    fun main() {
        // Clears every back stack entry before showing MainFragment2, so a following back() has
        // nothing to undo.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        loadFragment(MainFragment2.get(), false)
    }

    fun backAndOpen(fragment: BaseFragment<*, *>) {
        // Clears the back stack, then loads the fragment as a stacked entry, so one back() returns
        // to the screen left after the clear.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        loadFragment(fragment)
    }

    /**
     * Override of the base timer hook; all it does is reload the current fragment.
     */
    override fun timerUpdate() {
        currentFragment?.reloadFragment()
    }

    // Opens the service login after ten taps that follow each other within 500 ms
    fun openServiceMenu(force: Boolean = false) {
        // Trace: taps one to ten raise the counter from 0 to 10, taps six to ten each toast the
        // remaining count 5, 4, 3, 2, 1, and an eleventh tap within 500 ms of the tenth opens the
        // dialog and resets the counter. Removing the pending timeout first means only a pause of
        // more than 500 ms after the latest tap resets the count; force skips the counting
        // entirely.
        runCatching { handler.removeCallbacks(serviceTriggerTimeout) }
        if (SERVICE_TRIGGER_COUNT - serviceCounter in 1..5) {
            val toastText = String.format(getStringResource(R.string.open_service_menu_hint),
                (SERVICE_TRIGGER_COUNT - serviceCounter))
            Toast.makeText(this, toastText, Toast.LENGTH_SHORT).show()
        }
        if (serviceCounter < SERVICE_TRIGGER_COUNT && !force) {
            serviceCounter++
            handler.postDelayed(serviceTriggerTimeout, SERVICE_TRIGGER_COOL_DOWN_MS)
        } else {
            serviceCounter = 0

            Log.d("ControllerActivity", "Service dialog opened.")
            // A dialog that is already on screen is not shown again.
            if (!serviceMenuDialog.isShowing) {
                serviceMenuDialog.show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 1 is the one used when the service dialog starts ServiceMenuActivity.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            onAction(ControllerViewModel.ControllerAction.EMERGENCY_START)
        }
    }

    private fun checkForUpdates() {
        try {
            // The request runs asynchronously; only its listeners set hasAvailableUpdate, and any
            // exception while creating it also leaves the value false.
            val appUpdateManager = AppUpdateManagerFactory.create(this)
            val appUpdateInfo = appUpdateManager.appUpdateInfo
            appUpdateInfo
                    .addOnCompleteListener {
                        hasAvailableUpdate = try {
                            // Reading the result of a failed task throws, which is caught and
                            // treated as no update.
                            it.result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        } catch (e: Exception) {
                            false
                        }
                    }
                    .addOnFailureListener {
                        hasAvailableUpdate = false
                    }
        } catch (e: Exception) {
            hasAvailableUpdate = false
        }
    }

    /**
     * Skipped when no printer is set up or a job is running; the answer arrives through the
     * MsgHandle callback, not as a return value.
     */
    private fun checkPrinterStatus() { if (PrinterManager.hasPrinterAdded(this) && !mPrinterBusy) mPdfPrinter?.getPrinterStatus() }

    /**
     * Shows the emergency screen when the flag is set and the screen is not already up; every
     * other case sends EMERGENCY_END, which only changes the screen when EmergencyFragment is
     * current.
     */
    fun shouldTriggerEmergency() {
        if (emergencyTriggered && currentFragment !is EmergencyFragment) {
            onAction(ControllerViewModel.ControllerAction.EMERGENCY_START)
        } else {
            onAction(ControllerViewModel.ControllerAction.EMERGENCY_END)
        }
    }

    fun shouldTriggerError() {
        Log.d("ControllerActivity", "shouldTriggerError - $currentError")
        // Replays the stored error only when no emergency is active and no error screen is
        // showing; clearing it afterwards stops the same error from being replayed again.
        if (!emergencyTriggered && currentFragment !is ErrorFragment && currentError != null) {
            onAction(ControllerViewModel.ControllerAction.ERROR, currentError)
            currentError = null
        }
    }

    fun resetLanguage() {
        CompanyHelper.resetLanguage()
    }

    /**
     * Runs an update check and then posts itself again after UI_REFRESH_RATE.
     */
    private val timerRunnable = object : Runnable {
        override fun run() {
            checkForUpdates()
            handler.postDelayed(this, UI_REFRESH_RATE)
        }
    }

    /**
     * Posts itself again after every check, so once started it keeps polling every 10 seconds on
     * the base handler.
     */
    private val printerCheckerRunnable = object : Runnable {
        override fun run() {
            checkPrinterStatus()
            handler.postDelayed(this, IDLE_PRINTER_CHECK_RATE)
        }
    }
    private val socketBroadcastReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                // Every handled action runs its body through runOnUiThread; a null or unlisted
                // action does nothing.
                when (intent?.action) {
                    "hu.peltafen.taglogreg.model.socket.EVENT_COMPANY_UPDATE" -> runOnUiThread {
                        // After an error event, a company update returns to MainFragment2;
                        // otherwise the loader validates the new data or the main screen reloads,
                        // and any other screen is left as it is.
                        if (errorTriggered) {
                            errorTriggered = false
                            loadFragment(MainFragment2.get(), false)
                        } else {
                            val fragment = currentFragment
                            when (fragment) {
                                is CompanyLoaderFragment -> {
                                    fragment.validate()
                                }
                                is MainFragment2 -> {
                                    fragment.reloadFragment()
                                }
                            }
                        }

                        hideProgress()
                    }
                    "hu.peltafen.taglogreg.model.socket.EVENT_EMERGENCY_END" -> runOnUiThread {
                        hideProgress()
                        emergencyTriggered = false
                        onAction(ControllerViewModel.ControllerAction.EMERGENCY_END)
                    }
                    "hu.peltafen.taglogreg.model.socket.EVENT_EMERGENCY_START" -> runOnUiThread {
                        // Closes an open service login so it is not left above the emergency
                        // screen.
                        if (serviceMenuDialog.isShowing) {
                            serviceMenuDialog.cancel()
                        }

                        hideProgress()
                        emergencyTriggered = true
                        onAction(ControllerViewModel.ControllerAction.EMERGENCY_START)
                    }
                    "hu.peltafen.taglogreg.model.socket.EVENT_CONNECT" -> runOnUiThread {
                        Log.d("ControllerActivity", "EVENT_CONNECT")
                        // A successful connection clears every error and emergency flag, leaves
                        // the emergency screen through main(), and registers the printer again
                        // when one is configured.
                        currentError = null
                        criticalError = false
                        emergencyTriggered = false
                        if (currentFragment is EmergencyFragment) {
                            main()
                        }
                        if (PrinterManager.hasPrinterAdded(this@ControllerActivity)) {
                            PrinterManager.registerPrinter()
                        }
                    }
                    "hu.peltafen.taglogreg.model.socket.EVENT_DISCONNECT" -> runOnUiThread {
                        hideProgress()
                        // Skipped while ErrorFragment is up, so repeated disconnects do not stack
                        // error screens; the same error is also stored for shouldTriggerError.
                        if (currentFragment !is ErrorFragment) {
                            errorTriggered = true
                            currentError = ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_CONNECTION_ERROR)
                            onAction(ControllerViewModel.ControllerAction.ERROR, ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_CONNECTION_ERROR))
                        }
                    }
                    "hu.peltafen.taglogreg.model.socket.EVENT_CONNECT_ERROR" -> runOnUiThread {
                        hideProgress()
                        if (currentFragment !is ErrorFragment) {
                            errorTriggered = true
                            currentError = ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_CONNECTION_ERROR)
                            onAction(ControllerViewModel.ControllerAction.ERROR, ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_CONNECTION_ERROR))
                        }
                    }
                    "hu.peltafen.taglogreg.model.socket.EVENT_ERROR" -> runOnUiThread {
                        hideProgress()
                        if (currentFragment !is ErrorFragment) {
                            errorTriggered = true
                            // A missing payload still sets errorTriggered but shows nothing and
                            // leaves currentError unchanged.
                            val error = intent?.getParcelableExtra<Error>("payload")
                            error?.let {
                                currentError = it
                                Log.d("ControllerActivity", "EVENT_ERROR - $currentError")
                                onAction(ControllerViewModel.ControllerAction.ERROR, it) }
                        }
                    }

                    "hu.peltafen.taglogreg.model.socket.EVENT_PRINT_TICKET" -> runOnUiThread {
                        // Any exception while reading the payload is swallowed and a null payload
                        // is ignored; in both cases no download starts.
                        runCatching { intent?.getParcelableExtra<PrintData>("payload") }
                            .onSuccess { data: PrintData? ->
                                data?.let { printData ->
                                    val fileName = printData.pdf.split("/").last()

                                    val downloadFileRequest = Data.Builder()

                                    downloadFileRequest.putString("url", printData.pdf)
                                    downloadFileRequest.putString("name", fileName)

                                    // The download is held back until a network connection is
                                    // available.
                                    val workerRequest =
                                        OneTimeWorkRequest.Builder(DownLoadFileWorkManager::class.java)
                                            .setInputData(downloadFileRequest.build())
                                            .setConstraints(
                                                Constraints.Builder()
                                                    .setRequiredNetworkType(NetworkType.CONNECTED)
                                                    .build()
                                            )
                                            .build()

                                    val workManager = this@ControllerActivity.workManager.also {
                                        // Watches this request's state while the activity is at
                                        // least started; only SUCCEEDED leads to printing, and
                                        // runCatching covers a null WorkInfo.
                                        it.getWorkInfoByIdLiveData(workerRequest.id)
                                            .observe(this@ControllerActivity,
                                                Observer { info ->
                                                    runCatching { info.state }.onSuccess {
                                                        if (it == WorkInfo.State.SUCCEEDED) {
                                                            // Prints at once when idle; otherwise the job goes
                                                            // into mPrintJob, a single slot, so a later ticket
                                                            // arriving while the printer is busy replaces an
                                                            // earlier parked one.
                                                            if (!mPrinterBusy) {
                                                                mPdfPrinter?.setFiles(
                                                                    File(filesDir,
                                                                        fileName)
                                                                        .absolutePath)
                                                                mPdfPrinter?.print()
                                                            } else {
                                                                // Printed once the printer reports idle
                                                                mPrintJob = Runnable {
                                                                    mPdfPrinter?.setFiles(
                                                                        File(filesDir,
                                                                            fileName)
                                                                            .absolutePath)
                                                                    mPdfPrinter?.print()
                                                                }
                                                            }
                                                        }
                                                    }
                                                })

                                    }

                                    workManager.enqueue(workerRequest)
                                }
                            }
                    }
                }
            }
        }

    /**
     * Posted after each counted tap and removed on the next one; when it runs, the tap sequence
     * counts as broken.
     */
    private val serviceTriggerTimeout = Runnable { serviceCounter = 0 }

    private fun registerSocketReceiver(action: String) {
        // Registered as not exported, so the receiver only gets broadcasts sent from within this
        // app.
        ContextCompat.registerReceiver(
            this,
            socketBroadcastReceiver,
            IntentFilter(action),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    companion object {
        const val UI_REFRESH_RATE = 1000L * 60L // 1 min
        const val IDLE_PRINTER_CHECK_RATE = 1000L * 10L // 10 sec
    }
}
