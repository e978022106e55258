// Stand-in for the label-printer device SDK (com.obvovan.sdk.lmprinter.setting), which can't be had here.
package com.obvovan.sdk.lmprinter.setting

import com.obvovan.sdk.lmprinter.PrinterModel

/**
 * The image settings every series has, with their defaults; the series classes add their paper
 * and options.
 */
abstract class PrintImageSettings(printerModel: PrinterModel?) : PrintSettings {
    override var printerModel: PrinterModel? = printerModel
        protected set

    var printOrientation = Orientation.Portrait
    var numCopies = 1
    var scaleMode = ScaleMode.FitPageAspect
    var scaleValue = 1f
    var halftone = Halftone.Threshold
    var halftoneThreshold = 128
    var hAlignment = HorizontalAlignment.Center
    var vAlignment = VerticalAlignment.Center
    var skipStatusCheck = false
    var compress = CompressMode.Tiff
    var printQuality = PrintQuality.Best
    var workPath: String? = null

    /** Binds these settings to [printerModel]. */
    fun copyPrintSettings(printerModel: PrinterModel?) {
        this.printerModel = printerModel
    }

    enum class Orientation { Portrait, Landscape }

    enum class ScaleMode { FitPaperAspect, FitPageAspect, ActualSize, ScaleValue }

    enum class Halftone { Threshold, PatternDither, ErrorDiffusion }

    enum class HorizontalAlignment { Left, Center, Right }

    enum class VerticalAlignment { Top, Center, Bottom }

    enum class CompressMode { None, Tiff, Mode9 }

    enum class PrintQuality { Best, Fast }

    enum class Resolution { Low, Normal, High }
}
