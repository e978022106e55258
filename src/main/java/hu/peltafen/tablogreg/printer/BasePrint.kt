package hu.peltafen.tablogreg.printer

import android.content.Context

import com.obvovan.ptouch.sdk.Printer
import com.obvovan.ptouch.sdk.PrinterInfo
import com.obvovan.ptouch.sdk.PrinterStatus

import hu.peltafen.tablogreg.printer.common.ErrMessage
import hu.peltafen.tablogreg.printer.common.MsgHandle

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
         * Shared by every BasePrint instance. createPtouchPrinter does not assign it, so callers
         * must store the printer here before printing.
         */
        var mPrinter: Printer? = null

        fun createPtouchPrinter(context: Context, handle: MsgHandle): Printer {
            val printer = Printer()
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
