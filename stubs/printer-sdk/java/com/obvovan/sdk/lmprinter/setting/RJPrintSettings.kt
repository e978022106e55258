// Stand-in for the label-printer device SDK (com.obvovan.sdk.lmprinter.setting), which can't be had here.
package com.obvovan.sdk.lmprinter.setting

import com.obvovan.sdk.lmprinter.PrinterModel

/** RJ series: a custom paper, density, rotation and peeling. */
class RJPrintSettings(printerModel: PrinterModel? = null) : PrintImageSettings(printerModel) {
    var customPaperSize: CustomPaperSize? = null
    var density = Density.Neutral
    var rotate180degrees = false
    var peelLabel = false

    enum class Density {
        WeakLevel5, WeakLevel4, WeakLevel3, WeakLevel2, WeakLevel1, Neutral,
        StrongLevel1, StrongLevel2, StrongLevel3, StrongLevel4, StrongLevel5, UsePrinterSetting
    }
}
