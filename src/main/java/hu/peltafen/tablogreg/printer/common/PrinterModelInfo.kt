package hu.peltafen.tablogreg.printer.common

import com.obvovan.sdk.lmprinter.setting.MWPrintSettings
import com.obvovan.sdk.lmprinter.setting.PJPaperSize
import com.obvovan.sdk.lmprinter.setting.PTPrintSettings
import com.obvovan.sdk.lmprinter.setting.QLPrintSettings

/**
 * Roll widths (mm) offered for RJ and TD printers, up to the model's widest.
 */
private val ROLL_WIDTHS = listOf(51, 58, 76, 80, 102)

object PrinterModelInfo {
    /**
     * For "papersize", the paper sizes the model (a PrinterInfo.Model name) takes, as
     * PrinterManager.setPaperSize reads them: label sizes for QL and PT, paper sizes for PJ and MW,
     * roll widths ("58mm") for RJ and TD. Null for another series or type.
     */
    fun getPortOrPaperSizeInfo(model: String, type: String): Array<String>? {
        if (type != "papersize") return null
        // QL-11xx take 102 and 103 mm labels, the QL-1115NWB direct-thermal rolls too; DieCutW54H29
        // and RollW62RB are the older QL models' own.
        val wideQL = model.startsWith("QL_11")
        return when (model.substringBefore('_')) {
            "QL" -> QLPrintSettings.LabelSize.values().map { it.name }.filter {
                when {
                    it.startsWith("DT") -> model == "QL_1115NWB"
                    it.contains("W10") -> wideQL
                    it == "DieCutW54H29" || it == "RollW62RB" -> !wideQL
                    else -> true
                }
            }
            "PT" -> PTPrintSettings.LabelSize.values().map { it.name }
            "PJ" -> PJPaperSize.PaperSize.values().filter { it != PJPaperSize.PaperSize.Custom }.map { it.name }
            "MW" -> MWPrintSettings.PaperSize.values().map { it.name }
            // RJ-2xxx and TD-2xxx take 2-inch rolls, RJ-3xxx 3-inch, the 4xxx models 4-inch.
            "RJ", "TD" -> {
                val widest = when (model.getOrNull(3)) { '2' -> 58; '3' -> 80; else -> 102 }
                ROLL_WIDTHS.filter { it <= widest }.map { "${it}mm" }
            }
            else -> null
        }?.toTypedArray()
    }
}
