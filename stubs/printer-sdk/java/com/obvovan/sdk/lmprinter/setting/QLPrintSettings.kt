// Stand-in for the label-printer device SDK (com.obvovan.sdk.lmprinter.setting), which can't be had here.
package com.obvovan.sdk.lmprinter.setting

import com.obvovan.sdk.lmprinter.PrinterModel

/** QL series: a label size, cutting and resolution. */
class QLPrintSettings(printerModel: PrinterModel? = null) : PrintImageSettings(printerModel) {
    var labelSize: LabelSize? = null
    var autoCut = true
    var cutAtEnd = true
    var resolution = PrintImageSettings.Resolution.Normal

    enum class LabelSize {
        DieCutW17H54, DieCutW17H87, DieCutW23H23, DieCutW29H42, DieCutW29H90, DieCutW38H90,
        DieCutW39H48, DieCutW52H29, DieCutW62H29, DieCutW62H100, DieCutW60H86, DieCutW54H29,
        DieCutW102H51, DieCutW102H152, DieCutW103H164,
        RollW12, RollW29, RollW38, RollW50, RollW54, RollW62, RollW62RB, RollW102, RollW103,
        DTRollW90, DTRollW102, DTRollW102H51, DTRollW102H152
    }
}
