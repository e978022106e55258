/*
 * Prints an inclusive page range of one PDF file as the doPrint step of BasePrint's print job.
 * Call setFiles and setPrintPage before print; both bounds default to page 1.
 */
package hu.peltafen.tablogreg.printer

import android.content.Context

import com.obvovan.ptouch.sdk.PrinterInfo

import hu.peltafen.tablogreg.printer.common.MsgHandle

class PdfPrint(context: Context, handle: MsgHandle) : BasePrint(context, handle) {

    private var mPdfFile: String? = null
    private var startIndex = 1
    private var endIndex = 1

    /**
     * Gets PDF file page count
     */
    fun getPdfPages(file: String?): Int {
        // Needs mPrinter, which is set only once print or getPrinterStatus has run.
        return mPrinter!!.getPDFFilePages(file)
    }

    /**
     * Set the PDF file path
     */
    fun setFiles(file: String) {
        mPdfFile = file
    }

    /**
     * Set the PDF page number to print
     */
    fun setPrintPage(start: Int, end: Int) {
        startIndex = start
        endIndex = end
    }

    /**
     * Print PDF file
     */
    override fun doPrint() {
        var ix = 0
        for (i in startIndex..endIndex) {
            // Passes the page, its position and the batch size: pages 3..5 give positions 0, 1, 2
            // and size 3.
            mPrintResult =
                mPrinter!!.printPdfPage(mPdfFile, i, ix, endIndex - startIndex + 1)
            // The first failing page stops the loop and leaves its status for print to report.
            if (mPrintResult!!.errorCode != PrinterInfo.ErrorCode.ERROR_NONE)
                break
            ix++
        }
    }
}
