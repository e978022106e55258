/*
 * A full-screen dialog for choosing a paired Bluetooth printer and its paper size, and for running
 * a test print. It keeps its own MsgHandle and PdfPrint, built in onCreate and dropped in
 * onDismiss, and polls printer status every 10 seconds on the host activity's handler. Status
 * replies come back through the MsgHandle callback, which updates the busy flag, the state labels
 * and the test-print controls, and runs a job parked while the printer was busy. Printer choices
 * go through PrinterManager, and the screen reads the printerModel, macAddress and paperSize
 * preferences to show and check them.
 */
package hu.peltafen.tablogreg.view.dialogs

import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import hu.peltafen.tablogreg.base.BaseActivity
import hu.peltafen.tablogreg.base.interfaces.IBaseCallback
import hu.peltafen.tablogreg.databinding.DialogPrinterBinding
import hu.peltafen.tablogreg.model.helper.CompanyHelper
import hu.peltafen.tablogreg.model.helper.PreferenceHelper
import hu.peltafen.tablogreg.printer.PdfPrint
import hu.peltafen.tablogreg.printer.common.IPrinterCallback
import hu.peltafen.tablogreg.printer.common.MsgHandle
import hu.peltafen.tablogreg.printer.common.PrinterModelInfo
import hu.peltafen.tablogreg.util.PrinterManager
import hu.peltafen.tablogreg.view.servicemenu.BluetoothDevicesAdapter
import hu.peltafen.tablogreg.view.servicemenu.PrinterPaperWidthAdapter

import java.io.File

private const val CHECK_PRINTER_STATUS_MS = 10 * 1000L

/**
 * mActivity supplies the context, the handler used for polling and posting, and the filesDir that
 * holds the test file.
 */
class PrinterSettingsDialogFragment(
    private val mActivity: BaseActivity,
    private val mCallback: IBaseCallback? = null,
) : DialogFragment() {

    companion object {
        const val TAG = "PrinterSettingsDialogFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mHandle = MsgHandle(mActivity, object : IPrinterCallback {
            override fun handleMessage(code: Int, strMsg: String, msg: String?) {
                Log.d("PdfPrint", code.toString() + " -> " + strMsg + " - " + msg)

                // Code 10002 marks the printer busy and 10003 marks it idle; only 10003 updates
                // the screen.
                if (code == 10002) {
                    mPrinterBusy = true
                } else if (code == 10003) {
                    mPrinterBusy = false
                }

                // On 10003 a null or empty msg reads as available, while any text is shown as the
                // detail; a pending test print hides its progress and re-enables both buttons.
                if (code == 10003) {
                    if (mPrinterTestJob) {
                        binding.printProgress.visibility = View.GONE
                        binding.printerTestAction.isEnabled = true
                        binding.printerDeleteAction.isEnabled = true
                        mPrinterTestJob = false
                    }
                    if (msg.isNullOrEmpty()) {
                        binding.printerStateLabel.text = "Printer available"
                        binding.printerStateDetailValue.text = ""
                    } else {
                        binding.printerStateLabel.text = "Printer not available"
                        binding.printerStateDetailValue.text = msg.toString()
                    }
                    mPrinterError = msg

                    // A job parked while the printer was busy runs once, through the activity's
                    // handler.
                    if (mPrintJob != null) {
                        mActivity.handler.post(mPrintJob!!)
                        mPrintJob = null
                    }
                }
            }
        })
        mPdfPrinter = PdfPrint(
            mActivity,
            mHandle!!
        )
        mPdfPrinter?.setBluetoothAdapter(BluetoothAdapter.getDefaultAdapter())
        // The first status check runs 10 seconds after creation; the runnable then keeps posting
        // itself.
        mActivity.handler.postDelayed(printerCheckerRunnable, CHECK_PRINTER_STATUS_MS)
    }

    /**
     * Shared by the status callback and the test button: true from a 10002 reply until a 10003
     * reply.
     */
    var mPrinterBusy = false
    /**
     * Set while a test print is pending, so that the next 10003 reply restores the buttons.
     */
    var mPrinterTestJob = false
    /**
     * Single slot for a test print asked for while busy; a second request before the idle reply
     * replaces the first.
     */
    var mPrintJob: Runnable? = null
    private var mHandle: MsgHandle? = null
    var mPdfPrinter: PdfPrint? = null
    private var mPrinterError: String? = null
    private val printerPaperAdapter = PrinterPaperWidthAdapter(mActivity)
    private val printerAdapter =
        BluetoothDevicesAdapter(mActivity, object : IBaseCallback {
            override fun onAction(action: Any, data: Any?) {
                // Only the cast is inside runCatching: data that is not a BluetoothDevice, null
                // included, shows a toast with the exception message, while failures in the setup
                // code below are not caught.
                runCatching { data as BluetoothDevice }.onSuccess {
                    // Hyphens in the device name become underscores, e.g. AB-12 becomes AB_12,
                    // before name and address go to PrinterManager.
                    PrinterManager.setupPrinter(
                        Pair(
                            it.name.replace("-", "_"),
                            it.address
                        )
                    )
                    binding.printerContainer.visibility = View.VISIBLE
                    binding.printerSetupContainer.visibility = View.GONE
                    // Right after setup the labels are filled from the printerModel and macAddress
                    // preferences, then the paper sizes for that model are loaded.
                    binding.printerNameValue.text =
                        PreferenceHelper.sharedPref.getString("printerModel", "")
                    binding.printerSerialNumberValue.text =
                        PreferenceHelper.sharedPref.getString("macAddress", "")
                    loadPaperSizes()
                }.onFailure {
                    Toast.makeText(
                        activity,
                        it.localizedMessage,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        })

    lateinit var binding: DialogPrinterBinding
    /**
     * The binding is created here, and initLayout and all later view updates depend on it, so this
     * must run before any of them.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding =
            DialogPrinterBinding.inflate(LayoutInflater.from(mActivity))
        val dialog = Dialog(mActivity, android.R.style.Theme_NoTitleBar_Fullscreen)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        initLayout()
        return dialog
    }

    private fun initLayout() {
        // All text follows the guest registration size; the two titles are 1.2 times larger, e.g.
        // 20 sp gives 24 sp.
        PreferenceHelper.guestRegTextSize.let {
            binding.titleLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, it * 1.2f)
            binding.printerNameLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, it)
            binding.printerNameValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, it)
            binding.printerSerialNumberLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, it)
            binding.printerSerialNumberValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, it)
            binding.printerStateLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, it)
            binding.printerStateDetailLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, it)
            binding.printerStateDetailValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, it)
            binding.paperSizeTitleLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, it * 1.2f)
            binding.printerDeleteAction.setTextSize(TypedValue.COMPLEX_UNIT_SP, it)
            binding.printerTestAction.setTextSize(TypedValue.COMPLEX_UNIT_SP, it)
        }

        CompanyHelper.getPrimaryColor().let {
            binding.printProgress.indeterminateTintList = ColorStateList.valueOf(it)
            binding.printProgress.progressTintList = ColorStateList.valueOf(it)
            binding.printProgress.secondaryProgressTintList = ColorStateList.valueOf(it)
        }

        // Removing the printer switches back to the setup list and refreshes the paired devices.
        binding.printerDeleteAction.setOnClickListener {
            PrinterManager.removePrinter(mActivity)
            setPrinterLayout()
            loadPairedDevices()
        }
        binding.printerTestAction.setOnClickListener {
            // A test print needs a saved paperSize; without one, only a toast appears.
            if (PreferenceHelper.sharedPref.getString("paperSize", "").isNullOrEmpty()) {
                Toast.makeText(
                    activity,
                    "Setup paper size first.",
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            // Progress stays visible and the buttons stay disabled until the 10003 handler sees
            // mPrinterTestJob.
            binding.printProgress.visibility = View.VISIBLE
            binding.printerTestAction.isEnabled = false
            binding.printerDeleteAction.isEnabled = false
            mPrinterTestJob = true

            // While the printer is busy, the test print runs once it reports idle
            if (mPrinterBusy) {
                this.mPrintJob = Runnable {
                    PrinterManager.copyAsset(mActivity, "tablog_print.pdf")
                    val testPrintFile = File(mActivity.filesDir, "tablog_print.pdf")
                    mPdfPrinter?.setFiles(testPrintFile.absolutePath)
                    mPdfPrinter?.print()
                }
            } else {
                // Copies the bundled PDF into filesDir, then prints that copy.
                PrinterManager.copyAsset(mActivity, "tablog_print.pdf")
                val testPrintFile = File(mActivity.filesDir, "tablog_print.pdf")
                mPdfPrinter?.setFiles(testPrintFile.absolutePath)
                mPdfPrinter?.print()
            }
        }
        binding.printerSetupRefreshAction.setOnClickListener {
            loadPairedDevices()
        }

        // Sets the starting state: printer details or setup list, the paired devices, and the
        // paper sizes for the saved model.
        setPrinterLayout()
        loadPairedDevices()
        loadPaperSizes()
        binding.printerPairedDevicesRecyclerview.layoutManager =
            LinearLayoutManager(activity)
        binding.printerPairedDevicesRecyclerview.adapter = printerAdapter
        binding.printerPaperSizeRecyclerview.layoutManager =
            LinearLayoutManager(activity)
        binding.printerPaperSizeRecyclerview.adapter = printerPaperAdapter
    }

    /*
    Setup Printer Functions
    */
    private fun setPrinterLayout() {
        // With no printer configured the setup list is shown; otherwise the stored model and MAC
        // address are shown.
        if (!PrinterManager.hasPrinterAdded(mActivity)) {
            binding.printerContainer.visibility = View.GONE
            binding.printerSetupContainer.visibility = View.VISIBLE
        } else {
            binding.printerContainer.visibility = View.VISIBLE
            binding.printerSetupContainer.visibility = View.GONE
            binding.printerNameValue.text = PreferenceHelper.sharedPref.getString("printerModel", "")
            binding.printerSerialNumberValue.text =
                PreferenceHelper.sharedPref.getString("macAddress", "")
        }
    }

    private fun loadPairedDevices() {
        runCatching {
            // A missing adapter makes !! throw and, like any other exception here, ends in
            // onFailure, which shows the no-device label and clears the list.
            getBluetoothAdapter(mActivity)!!.bondedDevices
        }.onSuccess {
            // An empty bonded set also shows the no-device label, but the adapter is still
            // reloaded with it.
            if (it.isNullOrEmpty()) {
                binding.printerSetupNoDeviceLabel.visibility = View.VISIBLE
            } else {
                binding.printerSetupNoDeviceLabel.visibility = View.GONE
            }
            printerAdapter.reload(it)
        }.onFailure {
            binding.printerSetupNoDeviceLabel.visibility = View.VISIBLE
            printerAdapter.reload(null)
        }
    }

    /*
    Setup Paper Size Functions
    */
    private fun loadPaperSizes() {
        runCatching {
            // A null result for the saved model throws at !! and only prints the stack trace,
            // leaving the paper list as it was.
            PrinterModelInfo.getPortOrPaperSizeInfo(
                PreferenceHelper.sharedPref.getString("printerModel", "").orEmpty(),
                "papersize"
            )!!
        }.onSuccess {
            // Copies the returned values into a new ArrayList for the adapter.
            val sizes = arrayListOf<String>().apply {
                for (f in it) {
                    add(f)
                }
            }
            printerPaperAdapter.reload(sizes)
        }.onFailure {
            it.printStackTrace()
        }
    }

    private fun getBluetoothAdapter(activity: BaseActivity): BluetoothAdapter? {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        bluetoothAdapter?.apply {
            // Asks the system to turn Bluetooth on but does not wait: the adapter is returned at
            // once, and while it is off its bonded device set is empty.
            if (!isEnabled) {
                val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                enableBtIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(enableBtIntent)
            }
        }
        return bluetoothAdapter
    }

    private fun checkPrinterStatus() {
        if (PrinterManager.hasPrinterAdded(mActivity)) {
            // No query is sent while a job runs; the result arrives through the MsgHandle
            // callback.
            if (!mPrinterBusy)
                mPdfPrinter?.getPrinterStatus()
        }
    }

    // Polls the printer status every 10 seconds
    private val printerCheckerRunnable: Runnable = object : Runnable {
        // Posts itself again on the activity handler after every check.
        override fun run() {
            checkPrinterStatus()
            mActivity.handler.postDelayed(this, CHECK_PRINTER_STATUS_MS)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Drops the printer and handler; later polls and parked jobs reach mPdfPrinter through
        // safe calls and do nothing.
        mPdfPrinter = null
        mHandle = null
    }

}
