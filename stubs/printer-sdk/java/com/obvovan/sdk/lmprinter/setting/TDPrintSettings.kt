// Stand-in for the label-printer device SDK (com.obvovan.sdk.lmprinter.setting), which can't be had here.
package com.obvovan.sdk.lmprinter.setting

import com.obvovan.sdk.lmprinter.PrinterModel

/** TD series: a custom paper, density, peeling and cutting. */
class TDPrintSettings(printerModel: PrinterModel? = null) : PrintImageSettings(printerModel) {
    var customPaperSize: CustomPaperSize? = null
    var density = Density.Neutral
    var peelLabel = false
    var autoCut = false
    var cutAtEnd = false

    enum class Density {
        WeakLevel5, WeakLevel4, WeakLevel3, WeakLevel2, WeakLevel1, Neutral,
        StrongLevel1, StrongLevel2, StrongLevel3, StrongLevel4, StrongLevel5, UsePrinterSetting
    }
}
