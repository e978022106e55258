// Stand-in for the label-printer device SDK (com.obvovan.sdk.lmprinter.setting), which can't be had here.
package com.obvovan.sdk.lmprinter.setting

import com.obvovan.sdk.lmprinter.PrinterModel

/** MW series: a paper size. */
class MWPrintSettings(printerModel: PrinterModel? = null) : PrintImageSettings(printerModel) {
    var paperSize = PaperSize.A7

    enum class PaperSize { A6, A7 }
}
