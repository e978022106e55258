package hu.peltafen.tablogreg.printer

import android.bluetooth.BluetoothAdapter
import android.content.Context

import com.obvovan.ptouch.sdk.Printer
import com.obvovan.ptouch.sdk.PrinterInfo
import com.obvovan.ptouch.sdk.PrinterStatus
import com.obvovan.sdk.lmprinter.GeneralPrintSettings
import com.obvovan.sdk.lmprinter.TransferPrintSettings

import hu.peltafen.tablogreg.model.helper.PreferenceHelper
import hu.peltafen.tablogreg.printer.common.ErrMessage
import hu.peltafen.tablogreg.printer.common.MsgHandle
import hu.peltafen.tablogreg.util.PrinterManager

private const val TAG: String = "BasePrint"

/**
 * Custom paper setting file, loaded through the RJ3_Custom built-in setting.
 */
private const val CUSTOM_SETTING: String = "RJ4030_102mm.bin"

/**
 * This is the base class for starting the print.
 * When printing, a clsss containing  MsgHandle is required.
 */
open class BasePrint(val context: Context, val printHandler: MsgHandle) {

    /**
     * Status of the most recent print call. It stays null until a print runs.
     */
    protected var mPrintResult: PrinterStatus? = null
    protected var mPrinterInfo: PrinterInfo?
    private var mBluetoothAdapter: BluetoothAdapter? = null

    /**
     * The factory method for creating PrinterInfo object.
     */
    init {
        // Get printer setting info from printer driver
        mPrinterInfo = null
        // Uses the printer info of the shared mPrinter when one is set, otherwise a fresh
        // PrinterInfo. An IllegalStateException is reported and leaves mPrinterInfo null.
        try {
            mPrinterInfo = mPrinter?.let {
                mPrinter!!.printerInfo
            } ?: PrinterInfo()
        } catch (e: IllegalStateException) {
            ErrMessage.makeErrMessage(e, TAG)
        }
    }

    /**
     * This is a factory method for creating a Printer object.
     * A Printer object for each session is created.
     */
    companion object {
        /**
         * Shared by every BasePrint instance. createPtouchPrinter does not assign it; print() and
         * getPrinterStatus() store the printer they create here.
         */
        var mPrinter: Printer? = null

        fun createPtouchPrinter(context: Context, handle: MsgHandle): Printer {
            val printer = Printer()
            printer.setMessageHandle(handle, 10001)
            // The paper type must be custom for the RJ3 custom setting file to apply. The file's
            // own print quality is ignored.
            printer.paperType = Printer.PAPER_TYPE_CUSTOM
            printer.printSettings.setBuiltInSetting(
                Printer.BasePrintSettings.RJ3_Custom,
                CUSTOM_SETTING,
                Printer.BasePrintSettings.IgnoreCustomPrintQuality
            )

            return printer
        }
    }

    /**
     * Sets the Bluetooth adapter the printer is reached through.
     */
    fun setBluetoothAdapter(bluetoothAdapter: BluetoothAdapter?) {
        mBluetoothAdapter = bluetoothAdapter
    }

    /**
     * Prints with the stored paper size and print settings: 10002 when it starts, the printer's
     * steps as 10001, 10003 with the result text ("" when printed) at the end.
     */
    fun print() {
        startCommunication {
            val paperSize = PreferenceHelper.sharedPref.getString("paperSize", "")
            if (!paperSize.isNullOrEmpty()) PrinterManager.setPaperSize(paperSize)
            PrinterManager.printSettings()?.let {
                TransferPrintSettings.transferSettings(GeneralPrintSettings(it), mPrinterInfo!!)
                mPrinter!!.printerInfo = mPrinterInfo!!
            }
            doPrint()
            mPrintResult
        }
    }

    /**
     * Queries the printer; ends with 10003 and the printer's error text, empty when it is fine.
     */
    fun getPrinterStatus() {
        startCommunication { mPrinter!!.getPrinterStatus() }
    }

    /**
     * Creates the printer for the stored model and Bluetooth address and runs the job on a worker
     * thread, reporting through printHandler. An exception ends the job with its message.
     */
    private fun startCommunication(job: () -> PrinterStatus?) {
        Thread {
            printHandler.sendMessage(printHandler.obtainMessage(10002))
            val result = try {
                mPrinter = createPtouchPrinter(context, printHandler)
                mPrinterInfo = mPrinter!!.printerInfo.apply {
                    printerModel = PrinterInfo.Model.valueOf(PreferenceHelper.sharedPref.getString(PrinterManager.PRINTER_MODEL, "")!!)
                    macAddress = PreferenceHelper.sharedPref.getString(PrinterManager.PRINTER_MAC_ADDRESS, "")!!
                    port = PrinterInfo.Port.valueOf(PreferenceHelper.sharedPref.getString("port", "")!!)
                }
                mPrinter!!.setBluetooth(mBluetoothAdapter)
                job()?.errorCode?.takeIf { it != PrinterInfo.ErrorCode.ERROR_NONE }?.toString() ?: ""
            } catch (e: Exception) {
                ErrMessage.makeErrMessage(e, TAG)
            }
            printHandler.setResult(result)
            printHandler.sendMessage(printHandler.obtainMessage(10003))
        }.start()
    }

    /**
     * The base method of the method that displays the printer setting (printer information) screen.
     */
    open fun selectPrinterInfo() {       }

    /**
     * Base method to recall printer setting (printer information)
     * @param printHandler: Handler that gives information about completion to the caller
     */
    open fun restorePrinterInfo(printHandler: MsgHandle) {         }

    /**
     * Base method for the PDF print screen
     */
    open fun selectPdfInfo() {    }
    /**
     * Base method to print file print settings and PDF file print settings
     */
    open fun createPrintSettings() {     }

    /**
     * The base method for the screen that starts printing
     */
    open fun selectPrint() {    }

    /** The base method of a method that actually starts printing */
    protected open fun doPrint() {    }
}
