// Stand-in for the label-printer device SDK (com.obvovan.sdk.lmprinter.setting), which can't be had here.
package com.obvovan.sdk.lmprinter.setting

import com.obvovan.sdk.lmprinter.PrinterModel

/** PJ series: a paper size and type, feeding, density, speed and the roll case. */
class PJPrintSettings(printerModel: PrinterModel? = null) : PrintImageSettings(printerModel) {
    var paperSize = PJPaperSize(PJPaperSize.PaperSize.A4)
    var paperType = PaperType.CutSheet
    var paperInsertionPosition = PaperInsertionPosition.Left
    var feedMode = FeedMode.FixedPage
    var density = Density.UsePrinterSetting
    var rollCase = RollCase.None
    var printSpeed = PrintSpeed.Speed_2_5inchPerSec
    var usingCarbonCopyPaper = false
    var printDashLine = false

    enum class PaperType { Roll, CutSheet }

    enum class PaperInsertionPosition { Left, Center, Right }

    enum class FeedMode { NoFeed, FixedPage, EndOfPage, EndOfPageRetract }

    enum class Density {
        WeakLevel5, WeakLevel4, WeakLevel3, WeakLevel2, WeakLevel1, Neutral,
        StrongLevel1, StrongLevel2, StrongLevel3, StrongLevel4, StrongLevel5, UsePrinterSetting
    }

    enum class RollCase { None, PARC001_NoAntiCurl, PARC001 }

    enum class PrintSpeed { Speed_2_5inchPerSec, Speed_1_9inchPerSec, Speed_1_6inchPerSec, Speed_1_1inchPerSec }
}
