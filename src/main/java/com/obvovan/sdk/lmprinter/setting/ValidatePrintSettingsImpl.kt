/*
 * Checks a PrintSettings object for invalid or conflicting values and collects one issue per
 * problem into a ValidatePrintSettingsReport. validate converts the settings to
 * GeneralPrintSettings and copies them onto a fresh Printer's PrinterInfo, which the label-size
 * checks then read. Each check runs only when the settings it reads are non-null, so unset options
 * never raise anything. makeIssue turns an error code into an issue through
 * ValidateDescriptionsDictionary, filling in up to three description words.
 */
package com.obvovan.sdk.lmprinter.setting

import com.obvovan.ptouch.sdk.Printer
import com.obvovan.ptouch.sdk.PrinterInfo
import com.obvovan.sdk.lmprinter.GeneralPrintSettings
import com.obvovan.sdk.lmprinter.TransferPrintSettings

/**
 * The private constructor means the class is used only through its companion members.
 */
internal class ValidatePrintSettingsImpl private constructor() {
    companion object {
        // The printer model only exposes the label ID lookup as a non-public method, so it is called reflectively.
        private fun getLabelInfoLabelId(printerInfo: PrinterInfo): Int {
            // getDeclaredMethod looks only at methods declared on the model's own runtime class,
            // not inherited ones, and throws NoSuchMethodException if there is none.
            val method = printerInfo.printerModel::class.java.getDeclaredMethod("getLabelID", Int::class.java)
            method.isAccessible = true
            return method.invoke(printerInfo.printerModel, printerInfo.labelNameIndex) as Int
        }

        @JvmStatic
        fun validate(printSettings: PrintSettings): ValidatePrintSettingsReport {
            val report = ValidatePrintSettingsReport()
            val printerSettings = GeneralPrintSettings(printSettings)
            // The transfer fills the PrinterInfo taken from this new Printer, and assigning it
            // back means the later printer.printerInfo reads see the transferred model and label
            // index.
            val printer = Printer()
            val printerInfo = printer.printerInfo
            TransferPrintSettings.transferSettings(printerSettings, printerInfo)
            printer.printerInfo = printerInfo

            if (printerSettings.labelSizePT != null) {
                // A label size passes only when the label ID derived from the transferred settings
                // appears among the paperID values listed for the model.
                val labelParams = Printer.getLabelParamList(printer.printerInfo.printerModel)
                val labelId = getLabelInfoLabelId(printerInfo)
                if (!labelParams.map { param -> param.paperID }.contains(labelId))
                    report.addIssue(makeIssue(1, printerSettings.printerModel.toString(), printerSettings.labelSizePT!!.toString()))
            }
            if (printerSettings.labelSizeQL != null) {
                val labelParams = Printer.getLabelParamList(printer.printerInfo.printerModel)
                val labelId = getLabelInfoLabelId(printerInfo)
                if (!labelParams.map { param -> param.paperID }.contains(labelId))
                    report.addIssue(makeIssue(1, printerSettings.printerModel.toString(), printerSettings.labelSizeQL!!.toString()))
            }
            if (printerSettings.halftone != null) {
                // In Threshold mode, 32 to 224 passes, 0 gives issue 3, any other value under 32
                // (including negatives) gives 4, and values over 224 give 5. For example, 20 gives
                // 4 and 230 gives 5.
                if (printerSettings.halftone == PrintImageSettings.Halftone.Threshold) {
                    if (printerSettings.halftoneThreshold != null) {
                        val halftoneThreshold = printerSettings.halftoneThreshold!!
                        if (halftoneThreshold == 0) {
                            report.addIssue(makeIssue(3))
                        } else if (halftoneThreshold < 32) {
                            report.addIssue(makeIssue(4))
                        } else if (halftoneThreshold > 224) {
                            report.addIssue(makeIssue(5))
                        }
                    }
                } else {
                    // In any other halftone mode, a threshold set to anything but 128 raises issue
                    // 28. For example, 100 gives 28.
                    if (printerSettings.halftoneThreshold != null) {
                        val halftoneThreshold = printerSettings.halftoneThreshold!!
                        if (halftoneThreshold != 128)
                            report.addIssue(makeIssue(28))
                    }
                }
            }
            if (printerSettings.numCopies != null) {
                // Zero and negative copy counts raise issue 6.
                if (printerSettings.numCopies!! <= 0) {
                    report.addIssue(makeIssue(6))
                }
            }
            if (printerSettings.scaleMode != null) {
                if (printerSettings.scaleMode == PrintImageSettings.ScaleMode.ScaleValue) {
                    if (printerSettings.scaleValue != null) {
                        // In ScaleValue mode, only a positive scale passes, so 0 or -1 raises
                        // issue 7.
                        if (printerSettings.scaleValue!! <= 0) {
                            report.addIssue(makeIssue(7))
                        }
                    }
                } else {
                    if (printerSettings.scaleValue != null) {
                        val scaleValue = printerSettings.scaleValue!!
                        // Any value other than 1, such as 1.5 or 0.5, raises issue 8.
                        if (scaleValue != 1f)
                            report.addIssue(makeIssue(8))
                    }
                }
            }
            // The lambda adds to the shared report, and any resolution other than Normal requires
            // Best quality. It runs once per resolution that is set, so having both PT and QL set
            // can add issue 18 twice.
            val validateQuality = { printQuality: PrintImageSettings.PrintQuality, resolution: PrintImageSettings.Resolution ->
                if (resolution != PrintImageSettings.Resolution.Normal) {
                    if (printQuality != PrintImageSettings.PrintQuality.Best)
                        report.addIssue(makeIssue(18))
                }
            }
            if (printerSettings.printQuality != null) {
                if (printerSettings.resolutionPT != null)
                    validateQuality(printerSettings.printQuality!!, printerSettings.resolutionPT!!)
                if (printerSettings.resolutionQL != null)
                    validateQuality(printerSettings.printQuality!!, printerSettings.resolutionQL!!)
            }
            if (printerSettings.chainPrintPT != null) {
                if (printerSettings.autoCutPT != null) {
                    // Issue 21 is raised only when chain print and auto cut are both explicitly
                    // true.
                    if (printerSettings.chainPrintPT!! && printerSettings.autoCutPT!!)
                        report.addIssue(makeIssue(21))
                }
            }
            // Special tape print conflicts with auto cut (issue 22) and with half cut (issue 23),
            // and the two are checked separately, so both can be reported.
            if (printerSettings.specialTapePrintPT != null) {
                if (printerSettings.autoCutPT != null) {
                    if (printerSettings.specialTapePrintPT!! && printerSettings.autoCutPT!!)
                        report.addIssue(makeIssue(22))
                }
                if (printerSettings.halfCutPT != null) {
                    if (printerSettings.specialTapePrintPT!! && printerSettings.halfCutPT!!)
                        report.addIssue(makeIssue(23))
                }
            }
            return report
        }

        /**
         * Returns null when the dictionary has no entry for the code. With one to three words,
         * they fill the message's format placeholders, and with none or more than three the
         * message is used unformatted. For example, makeIssue(1, model, label) formats with two
         * words.
         */
        internal fun makeIssue(errorCode: Int, vararg descriptionWords: String): ValidatePrintSettingsIssue? {
            val rankAndDescriptionMessage: Pair<ValidatePrintSettingsIssue.Rank, String>? = ValidateDescriptionsDictionary.getErrorRankAndDescriptionMessage(errorCode)

            // The return inside let leaves makeIssue itself, so the null return below is reached
            // only when the lookup gave null.
            rankAndDescriptionMessage?.let { it ->
                val rank: ValidatePrintSettingsIssue.Rank = it.first
                val message: String = when (descriptionWords.size) {
                    1 -> String.format(it.second, descriptionWords[0])
                    2 -> String.format(it.second, descriptionWords[0], descriptionWords[1])
                    3 -> String.format(it.second, descriptionWords[0], descriptionWords[1], descriptionWords[2])
                    else -> it.second
                }
                return ValidatePrintSettingsIssue(
                    rank,
                    message,
                    errorCode
                )
            }
            return null
        }
    }
}
