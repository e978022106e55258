// Stand-in for the label-printer device SDK (com.obvovan.sdk.lmprinter.setting), which can't be had here.
package com.obvovan.sdk.lmprinter.setting

/** A PJ paper: a standard size, or Custom with its size in dots. */
class PJPaperSize(val paperSize: PaperSize, val customPaperSize: CustomPaperSize? = null) {
    enum class PaperSize { A4, Legal, Letter, A5, Custom }

    class CustomPaperSize(val widthDots: Int, val lengthDots: Int, val feedDots: Int)
}
