// Stand-in for the label-printer device SDK (com.obvovan.ptouch.sdk), which can't be had here.
package com.obvovan.ptouch.sdk

import android.bluetooth.BluetoothAdapter
import android.os.Handler

import java.io.File
import java.util.Collections

/**
 * The printer. The stand-in prints nothing: each PDF page it prints is added to printedPages, and
 * it is in the state errorState says (ERROR_NONE unless a run or a test puts it in an error).
 */
class Printer {
    var printerInfo = PrinterInfo()
    var paperType = 0
    val printSettings = BuiltInSettings()

    private var bluetoothAdapter: BluetoothAdapter? = null
    private var messageHandler: Handler? = null
    private var messageWhat = 0
    private var customSettingFile: String? = null

    inner class BuiltInSettings {
        /** RJ3_Custom gives RJ printers the custom paper of the given setting file. */
        fun setBuiltInSetting(setting: String, file: String, flags: Int) {
            if (setting == BasePrintSettings.RJ3_Custom) customSettingFile = file
        }
    }

    object BasePrintSettings {
        const val RJ3_Custom = "RJ3_Custom"
        /** The setting file's own print quality is not used. */
        const val IgnoreCustomPrintQuality = 1
    }

    /** The adapter the printer is reached through; without one it can't be reached. */
    fun setBluetooth(adapter: BluetoothAdapter?) {
        bluetoothAdapter = adapter
    }

    /** Each step (a PrinterInfo.Msg) goes to the handler as a message [what] with the step as obj. */
    fun setMessageHandle(handler: Handler, what: Int) {
        messageHandler = handler
        messageWhat = what
    }

    fun getPrinterStatus(): PrinterStatus {
        send(PrinterInfo.Msg.MESSAGE_START_COMMUNICATION)
        val status = PrinterStatus(state())
        send(PrinterInfo.Msg.MESSAGE_END_COMMUNICATION)
        return status
    }

    /** The page count of a PDF file (its "/Type /Page" objects); 0 when it can't be read. */
    fun getPDFFilePages(file: String?): Int = try {
        PAGE.findAll(File(file!!).readText(Charsets.ISO_8859_1)).count()
    } catch (e: Exception) {
        0
    }

    /** Prints [page] (1-based) of a PDF file; it is number [index] of the job's [total] pages. */
    fun printPdfPage(file: String?, page: Int, index: Int, total: Int): PrinterStatus {
        send(PrinterInfo.Msg.MESSAGE_START_COMMUNICATION)
        val error = state().takeIf { it != PrinterInfo.ErrorCode.ERROR_NONE } ?: when {
            file == null || !File(file).isFile -> PrinterInfo.ErrorCode.ERROR_FILE_NOT_FOUND
            page !in 1..getPDFFilePages(file) -> PrinterInfo.ErrorCode.ERROR_INVALID_PARAMETER
            else -> PrinterInfo.ErrorCode.ERROR_NONE
        }
        if (error == PrinterInfo.ErrorCode.ERROR_NONE) {
            send(PrinterInfo.Msg.MESSAGE_START_CREATE_DATA)
            send(PrinterInfo.Msg.MESSAGE_START_SEND_DATA)
            printedPages.add(PrintedPage(file!!, page, printerInfo.printerModel, paper(), printerInfo.macAddress))
            send(PrinterInfo.Msg.MESSAGE_END_SEND_DATA)
            send(PrinterInfo.Msg.MESSAGE_PRINT_COMPLETE)
        } else {
            if (error == PrinterInfo.ErrorCode.ERROR_PAPER_EMPTY) send(PrinterInfo.Msg.MESSAGE_PAPER_EMPTY)
            send(PrinterInfo.Msg.MESSAGE_PRINT_ERROR)
        }
        send(PrinterInfo.Msg.MESSAGE_END_COMMUNICATION)
        return PrinterStatus(error)
    }

    /** Without Bluetooth or an address the printer can't be reached; else it is in errorState. */
    private fun state() =
        if (bluetoothAdapter == null || printerInfo.macAddress.isEmpty()) PrinterInfo.ErrorCode.ERROR_COMMUNICATION_ERROR
        else errorState

    /** The paper printed on: the custom paper, the model's label, RJ's setting file or the paper size. */
    private fun paper(): String = printerInfo.customPaperInfo?.toString()
        ?: printerInfo.printerModel.labels.getOrNull(printerInfo.labelNameIndex)?.name
        ?: customSettingFile?.takeIf { paperType == PAPER_TYPE_CUSTOM && printerInfo.printerModel.name.startsWith("RJ_") }
        ?: printerInfo.paperSize.name

    private fun send(msg: PrinterInfo.Msg) {
        messageHandler?.obtainMessage(messageWhat, msg)?.sendToTarget()
    }

    companion object {
        const val PAPER_TYPE_CUSTOM = 1

        private val PAGE = Regex("/Type\\s*/Page(?![A-Za-z])")

        /** Stand-in only: every page printed, oldest first. A run or a test reads (and clears) it. */
        @JvmField
        val printedPages: MutableList<PrintedPage> = Collections.synchronizedList(ArrayList())

        /** Stand-in only: the state every printer is in; set an error to make prints and status fail. */
        @Volatile
        @JvmStatic
        var errorState = PrinterInfo.ErrorCode.ERROR_NONE

        /** The labels a model takes; paperID is what the model's getLabelID gives for each. */
        @JvmStatic
        fun getLabelParamList(model: PrinterInfo.Model): List<LabelParam> =
            model.labels.mapIndexed { i, label -> LabelParam(i, label.name) }
    }
}

/** Stand-in only: one printed page, as Printer.printedPages records it. */
data class PrintedPage(
    val file: String,
    val page: Int,
    val model: PrinterInfo.Model,
    val paper: String,
    val macAddress: String,
)
