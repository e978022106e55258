// Stand-in for the label-printer device SDK (com.obvovan.sdk.lmprinter.setting), which can't be had here.
package com.obvovan.sdk.lmprinter.setting

import com.obvovan.sdk.lmprinter.PrinterModel

/** PT series: a tape size, cutting, special tapes and resolution. */
class PTPrintSettings(printerModel: PrinterModel? = null) : PrintImageSettings(printerModel) {
    var labelSize: LabelSize? = null
    var autoCut = true
    var halfCut = false
    var chainPrint = false
    var specialTapePrint = false
    var cutmarkPrint = false
    var forceVanishingMargin = false
    var resolution = PrintImageSettings.Resolution.Normal

    enum class LabelSize {
        Width3_5mm, Width6mm, Width9mm, Width12mm, Width18mm, Width24mm, Width36mm,
        WidthHS_5_8mm, WidthHS_8_8mm, WidthHS_11_7mm, WidthHS_17_7mm, WidthHS_23_6mm,
        WidthFL_21x45mm
    }
}
