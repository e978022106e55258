// Stand-in for the label-printer device SDK (com.obvovan.sdk.lmprinter.setting), which can't be had here.
package com.obvovan.sdk.lmprinter.setting

/** A custom paper of RJ and TD printers; lengths in [unit]. */
class CustomPaperSize(
    val paperKind: PaperKind,
    val unit: Unit,
    val width: Float,
    val length: Float = 0f,
    val margins: Margins = Margins(0f, 0f, 0f, 0f),
    val gapLength: Float = 0f,
    val markVerticalOffset: Float = 0f,
    val markLength: Float = 0f,
) {
    enum class PaperKind { Roll, DieCut, MarkRoll, ByFile }

    enum class Unit { Inch, Mm }

    class Margins(val top: Float, val left: Float, val bottom: Float, val right: Float)
}
