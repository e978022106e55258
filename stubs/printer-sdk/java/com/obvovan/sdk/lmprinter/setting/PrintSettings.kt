// Stand-in for the label-printer device SDK (com.obvovan.sdk.lmprinter.setting), which can't be had here.
package com.obvovan.sdk.lmprinter.setting

import com.obvovan.sdk.lmprinter.PrinterModel

/** The settings a printer of one series prints with. */
interface PrintSettings {
    val printerModel: PrinterModel?
}
