// Stand-in for the label-printer device SDK (com.obvovan.ptouch.sdk), which can't be had here.
package com.obvovan.ptouch.sdk

/**
 * A custom paper of RJ and TD printers: roll, die-cut labels or a roll with marks. Margins and
 * marks are taken and not kept: the stand-in prints nothing real.
 */
class CustomPaperInfo private constructor(
    val printerModel: PrinterInfo.Model,
    val kind: String,
    val unit: com.obvovan.ptouch.sdk.Unit,
    val width: Float,
    val length: Float,
) {
    override fun toString() = if (length > 0f) "$kind $width x $length $unit" else "$kind $width $unit"

    companion object {
        @JvmStatic
        fun newCustomRollPaper(
            printerModel: PrinterInfo.Model, unit: com.obvovan.ptouch.sdk.Unit, width: Float,
            rightMargin: Float, leftMargin: Float, topMargin: Float,
        ) = CustomPaperInfo(printerModel, "Roll", unit, width, 0f)

        @JvmStatic
        fun newCustomDieCutPaper(
            printerModel: PrinterInfo.Model, unit: com.obvovan.ptouch.sdk.Unit, width: Float, length: Float,
            rightMargin: Float, leftMargin: Float, topMargin: Float, bottomMargin: Float, gapLength: Float,
        ) = CustomPaperInfo(printerModel, "DieCut", unit, width, length)

        @JvmStatic
        fun newCustomMarkRollPaper(
            printerModel: PrinterInfo.Model, unit: com.obvovan.ptouch.sdk.Unit, width: Float, length: Float,
            rightMargin: Float, leftMargin: Float, topMargin: Float, bottomMargin: Float,
            markVerticalOffset: Float, markLength: Float,
        ) = CustomPaperInfo(printerModel, "MarkRoll", unit, width, length)
    }
}
