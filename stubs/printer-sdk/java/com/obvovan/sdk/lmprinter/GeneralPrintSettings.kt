// Stand-in for the label-printer device SDK (com.obvovan.sdk.lmprinter), which can't be had here.
package com.obvovan.sdk.lmprinter

import com.obvovan.sdk.lmprinter.setting.MWPrintSettings
import com.obvovan.sdk.lmprinter.setting.PJPrintSettings
import com.obvovan.sdk.lmprinter.setting.PTPrintSettings
import com.obvovan.sdk.lmprinter.setting.PrintImageSettings
import com.obvovan.sdk.lmprinter.setting.PrintSettings
import com.obvovan.sdk.lmprinter.setting.QLPrintSettings
import com.obvovan.sdk.lmprinter.setting.RJPrintSettings
import com.obvovan.sdk.lmprinter.setting.TDPrintSettings

/**
 * One series' settings spread over the fields of all series: the fields of the other series are
 * null.
 */
class GeneralPrintSettings(printSettings: PrintSettings) {
    private val image = printSettings as? PrintImageSettings
    private val mw = printSettings as? MWPrintSettings
    private val pj = printSettings as? PJPrintSettings
    private val pt = printSettings as? PTPrintSettings
    private val ql = printSettings as? QLPrintSettings
    private val rj = printSettings as? RJPrintSettings
    private val td = printSettings as? TDPrintSettings

    val printerModel = printSettings.printerModel
    val printOrientation = image?.printOrientation
    val numCopies = image?.numCopies
    val scaleMode = image?.scaleMode
    val scaleValue = image?.scaleValue
    val halftone = image?.halftone
    val halftoneThreshold = image?.halftoneThreshold
    val hAlignment = image?.hAlignment
    val vAlignment = image?.vAlignment
    val skipStatusCheck = image?.skipStatusCheck
    val compress = image?.compress
    val printQuality = image?.printQuality

    val paperSizeMW = mw?.paperSize
    val workPathMW = mw?.workPath

    val paperSizePJ = pj?.paperSize
    val paperTypePJ = pj?.paperType
    val paperInsertionPositionPJ = pj?.paperInsertionPosition
    val feedModePJ = pj?.feedMode
    val densityPJ = pj?.density
    val rollCasePJ = pj?.rollCase
    val printSpeedPJ = pj?.printSpeed
    val usingCarbonCopyPaperPJ = pj?.usingCarbonCopyPaper
    val printDashLinePJ = pj?.printDashLine
    val workPathPJ = pj?.workPath

    val labelSizePT = pt?.labelSize
    val autoCutPT = pt?.autoCut
    val halfCutPT = pt?.halfCut
    val chainPrintPT = pt?.chainPrint
    val specialTapePrintPT = pt?.specialTapePrint
    val cutmarkPrintPT = pt?.cutmarkPrint
    val forceVanishingMarginPT = pt?.forceVanishingMargin
    val resolutionPT = pt?.resolution
    val workPathPT = pt?.workPath

    val labelSizeQL = ql?.labelSize
    val autoCutQL = ql?.autoCut
    val cutAtEndQL = ql?.cutAtEnd
    val resolutionQL = ql?.resolution
    val workPathQL = ql?.workPath

    val customPaperSizeRJ = rj?.customPaperSize
    val densityRJ = rj?.density
    val rotate180degreesRJ = rj?.rotate180degrees
    val peelLabelRJ = rj?.peelLabel
    val workPathRJ = rj?.workPath

    val customPaperSizeTD = td?.customPaperSize
    val densityTD = td?.density
    val peelLabelTD = td?.peelLabel
    val autoCutTD = td?.autoCut
    val cutAtEndTD = td?.cutAtEnd
    val workPathTD = td?.workPath
}
