/*
 * Copies a general print-settings object onto a mutable PrinterInfo used by the lower-level
 * printing SDK, converting each enum from this module into its PrinterInfo counterpart. All work
 * runs through one entry point, transferSettings. It first fills eleven required fields and throws
 * IllegalArgumentException on the first null, then applies each optional series-specific field
 * only when that field is present. The convert functions are pure one-to-one mappings called from
 * that entry point; convertCustomPaperSize is the only one that is not private. Nothing is kept
 * between calls. The only shared state is the PrinterInfo passed in, written field by field, and
 * where several settings target the same field, the one applied last wins.
 */
package com.obvovan.sdk.lmprinter

import com.obvovan.ptouch.sdk.CustomPaperInfo
import com.obvovan.ptouch.sdk.LabelInfo
import com.obvovan.ptouch.sdk.PrinterInfo
import com.obvovan.sdk.lmprinter.setting.CustomPaperSize
import com.obvovan.sdk.lmprinter.setting.MWPrintSettings
import com.obvovan.sdk.lmprinter.setting.PJPaperSize
import com.obvovan.sdk.lmprinter.setting.PJPrintSettings
import com.obvovan.sdk.lmprinter.setting.PTPrintSettings
import com.obvovan.sdk.lmprinter.setting.PrintImageSettings
import com.obvovan.sdk.lmprinter.setting.QLPrintSettings
import com.obvovan.sdk.lmprinter.setting.RJPrintSettings
import com.obvovan.sdk.lmprinter.setting.TDPrintSettings

import kotlin.jvm.JvmStatic

class TransferPrintSettings {

    companion object {

        /**
         * Mutates printerInfo in place and returns nothing. Required fields are checked in order,
         * from model to compress. The exception carries no message, so a caller cannot tell which
         * field was missing, and fields written before the failing check stay written. Optional
         * fields are applied in the order below, not grouped by series. When a settings object
         * carries values for several series, a later block overwrites an earlier one: for example,
         * paperSizePJ replaces paperSizeMW, and workPathTD replaces every other work path.
         */
        @Throws(IllegalArgumentException::class)
        @JvmStatic
        fun transferSettings(settings: GeneralPrintSettings, printerInfo: PrinterInfo) {
            // General Print Settings
            // Require
            val printerModel = settings.printerModel ?: raiseException()
            // printerModel is kept as a non-null local because the custom paper lambda below needs
            // the same model to build CustomPaperInfo.
            printerInfo.printerModel = convertPrinterModel(printerModel)
            // Each required setting uses let with an elvis fallback. The block runs for a non-null
            // value and raiseException runs for null. The block ends in an assignment, so let
            // yields Unit, which is non-null, and the elvis branch never fires for a present
            // value.
            settings.printOrientation?.let {
                printerInfo.orientation = convertOrientation(it)
            } ?: raiseException()
            // toInt() converts whatever numeric type numCopies holds; no range check is made here,
            // so zero or negative counts pass straight through.
            settings.numCopies?.let {
                printerInfo.numberOfCopies = it.toInt()
            } ?: raiseException()
            settings.scaleMode?.let {
                // FitPaperAspect, FitPageAspect, ActualSize and ScaleValue map to FIT_TO_PAPER,
                // FIT_TO_PAGE, ORIGINAL and SCALE. The scale value on the next step is still
                // required and copied whichever mode is chosen.
                printerInfo.printMode = convertScaleMode(it)
            } ?: raiseException()
            settings.scaleValue?.let {
                printerInfo.scaleValue = it.toFloat()
            } ?: raiseException()
            settings.halftone?.let {
                printerInfo.halftone = convertHalftone(it)
            } ?: raiseException()
            settings.halftoneThreshold?.let {
                // The threshold is required and copied even when the halftone chosen above is not
                // Threshold.
                printerInfo.thresholdingValue = it.toInt()
            } ?: raiseException()
            settings.hAlignment?.let {
                printerInfo.align = convertHorizontalAlignment(it)
            } ?: raiseException()
            settings.vAlignment?.let {
                printerInfo.valign = convertVerticalAlignment(it)
            } ?: raiseException()
            // Copied unchanged, without conversion.
            settings.skipStatusCheck?.let {
                printerInfo.skipStatusCheck = it
            } ?: raiseException()
            settings.compress?.let {
                // Raw mode is true only for CompressMode.None; Tiff and Mode9 both give false. The
                // same setting is read again further down to set mode9.
                printerInfo.rawMode = convertCompressModeToRawMode(it)
            } ?: raiseException()
            // MW-1xx Series Print Settings
            // Support
            settings.paperSizeMW?.let {
                // MW paper size is written first; a non-null paperSizePJ in the next block
                // replaces it.
                printerInfo.paperSize = convertPaperSizeMW(it)
            }
            // PJ Series Print Settings
            // Support
            settings.paperSizePJ?.let {
                // Custom maps to PrinterInfo.PaperSize.CUSTOM; the dot dimensions for that case
                // are copied later from paperSizePJ.customPaperSize.
                printerInfo.paperSize = convertPaperSizePJ(it)
            }
            // Common for RJ and TD
            val transferCustomPaperSize = { customPaperSize: CustomPaperSize, target: PrinterInfo ->
                target.customPaperInfo = convertCustomPaperSize(customPaperSize, printerModel)
            }
            // RJ Series Print Settings
            // Support
            settings.customPaperSizeRJ?.let {
                transferCustomPaperSize(it, printerInfo)
            }
            // TD Series Print Settings
            // Support
            settings.customPaperSizeTD?.let {
                transferCustomPaperSize(it, printerInfo)
            }
            // PT Series Print Settings
            // Support
            settings.labelSizePT?.let {
                // labelNameIndex receives an enum ordinal, not a size in millimetres; a QL label
                // size applied next overrides it.
                printerInfo.labelNameIndex = convertLabelSizePT(it)
            }
            // QL Series Print Settings
            // Support
            settings.labelSizeQL?.let {
                // QL label size is written after PT, so it wins when both are present.
                printerInfo.labelNameIndex = convertLabelSizeQL(it)
            }
            // MW-1xx Series Print Settings
            // Not support
            // PJ Series Print Settings
            // Support
            settings.usingCarbonCopyPaperPJ?.let {
                printerInfo.pjCarbon = it
            }
            // PJ Series Print Settings
            // Support
            settings.densityPJ?.let {
                // PJ density goes to its own field, pjDensity, on a 0..10 scale. RJ and TD instead
                // share rjDensity on a signed -5..5 scale.
                printerInfo.pjDensity = convertDensityPJ(it)
            }
            // RJ Series Print Settings
            // Support
            settings.densityRJ?.let {
                printerInfo.rjDensity = convertDensityRJ(it)
            }
            // TD Series Print Settings
            // Support
            settings.densityTD?.let {
                // TD density writes the same rjDensity field as RJ, so a TD value replaces an RJ
                // value when both are present.
                printerInfo.rjDensity = convertDensityTD(it)
            }
            // PJ Series Print Settings
            // Support
            settings.feedModePJ?.let {
                // NoFeed maps to the FREE feed mode; the other three keep matching names.
                printerInfo.pjFeedMode = convertFeedModePJ(it)
            }
            // PJ Series Print Settings
            // Support
            settings.printSpeedPJ?.let {
                // Speeds become 0..3, with the fastest, 2.5 inches per second, at 0 and the
                // slowest, 1.1, at 3.
                printerInfo.pjSpeed = convertPrintSpeedPJ(it)
            }
            // PJ Series Print Settings
            // Support
            settings.paperInsertionPositionPJ?.let {
                // Insertion position reuses the PrinterInfo.Align type from image alignment but is
                // written to paperPosition, not align.
                printerInfo.paperPosition = convertPaperPosition(it)
            }
            // RJ Series Print Settings
            // Support
            settings.customPaperSizeRJ?.let {
                // These plain width and length fields sit beside the customPaperInfo built earlier
                // from the same RJ size. If the size is held as a floating value, toInt() drops
                // the fraction, so 62.5 becomes 62.
                printerInfo.customPaperWidth = it.width.toInt()
                printerInfo.customPaperLength = it.length.toInt()
            }
            // PJ Series Print Settings
            // Support
            settings.paperSizePJ?.let { paperSizePJ ->
                paperSizePJ.customPaperSize?.let { customPaperSizePJ ->
                    printerInfo.customPaperWidth = customPaperSizePJ.widthDots
                    // Read only when paperSizePJ carries a customPaperSize. These dot values
                    // replace any RJ width and length written just above.
                    printerInfo.customPaperLength = customPaperSizePJ.lengthDots
                    // customFeed is set only on this PJ path; no other setting writes it.
                    printerInfo.customFeed = customPaperSizePJ.feedDots
                }
            }
            // PJ Series Print Settings
            // Support
            settings.rollCasePJ?.let {
                printerInfo.rollPrinterCase = convertRollCasePJ(it)
            }
            // RJ Series Print Settings
            // Support
            settings.densityRJ?.let {
                printerInfo.rjDensity = convertDensityRJ(it)
            }
            // TD Series Print Settings
            // Support
            settings.densityTD?.let {
                printerInfo.rjDensity = convertDensityTD(it)
            }
            // RJ Series Print Settings
            // Support
            settings.rotate180degreesRJ?.let {
                // Copied unchanged into rotate180.
                printerInfo.rotate180 = it
            }
            // RJ Series Print Settings
            // Support
            settings.peelLabelRJ?.let {
                // peelMode is shared by RJ and TD; a non-null peelLabelTD in the next block
                // overrides the RJ value.
                printerInfo.peelMode = it
            }
            // TD Series Print Settings
            // Support
            settings.peelLabelTD?.let {
                printerInfo.peelMode = it
            }
            // PT Series Print Settings
            // Support
            settings.autoCutPT?.let {
                // isAutoCut is shared by PT, QL and TD; the last non-null value wins, so TD beats
                // QL and QL beats PT.
                printerInfo.isAutoCut = it
            }
            // QL Series Print Settings
            // Support
            settings.autoCutQL?.let {
                printerInfo.isAutoCut = it
            }
            // TD Series Print Settings
            // Support
            settings.autoCutTD?.let {
                printerInfo.isAutoCut = it
            }
            // PT Series Print Settings
            // Support
            settings.chainPrintPT?.let {
                // chainPrintPT is inverted: true gives isCutAtEnd false. The let block yields
                // Unit, so the run branch executes only when chainPrintPT is null. It then tries
                // cutAtEndQL and then cutAtEndTD, and the TD value wins if both are set.
                printerInfo.isCutAtEnd = !it
            } ?: run {
                settings.cutAtEndQL?.let {
                    printerInfo.isCutAtEnd = it
                }
                settings.cutAtEndTD?.let {
                    printerInfo.isCutAtEnd = it
                }
            }
            // PT Series Print Settings
            // Support
            settings.specialTapePrintPT?.let {
                // Copied unchanged into isSpecialTape.
                printerInfo.isSpecialTape = it
            }
            // PT Series Print Settings
            // Support
            settings.halfCutPT?.let {
                // Copied unchanged into isHalfCut.
                printerInfo.isHalfCut = it
            }
            // QL Series Print Settings
            // Support
            settings.compress?.let {
                // compress is required above, so this block always runs. It sets mode9 true only
                // for CompressMode.Mode9, so Mode9 leaves rawMode false and mode9 true, None gives
                // rawMode true and mode9 false, and Tiff gives both false.
                printerInfo.mode9 = convertCompressModeToMode9(it)
            }
            // PT and QL Series Print Settings
            // Support
            settings.printQuality?.let { printQuality ->
                settings.resolutionPT?.let {
                    // Runs only when printQuality is set. The PT resolution is converted first and
                    // the QL resolution second, so a QL resolution overrides a PT one; with
                    // neither present, nothing is written here.
                    printerInfo.printQuality = convertPrintQualityAndResolution(printQuality, it)
                }
                settings.resolutionQL?.let {
                    printerInfo.printQuality = convertPrintQualityAndResolution(printQuality, it)
                }
                // The check reads the field itself. It therefore passes when printerInfo already
                // held a quality before this call and no resolution was given. It throws when the
                // last conversion applied returned null, or when no resolution was given and the
                // field was empty.
                if (printerInfo.printQuality == null) {
                    raiseException()
                }
            }
            // PJ Series Print Settings
            // Support
            settings.printDashLinePJ?.let {
                // Copied unchanged into dashLine.
                printerInfo.dashLine = it
            }
            // PT Series Print Settings
            // Support
            settings.cutmarkPrintPT?.let {
                // Copied unchanged into isCutMark.
                printerInfo.isCutMark = it
            }
            // MW-1xx Series Print Settings
            // Support
            settings.workPathMW?.let {
                // Six work-path blocks write the same field; the last non-null value in MW, PJ,
                // PT, QL, RJ, TD order is kept.
                printerInfo.workPath = it
            }
            // PJ Series Print Settings
            // Support
            settings.workPathPJ?.let {
                printerInfo.workPath = it
            }
            // PT Series Print Settings
            // Support
            settings.workPathPT?.let {
                printerInfo.workPath = it
            }
            // QL Series Print Settings
            // Support
            settings.workPathQL?.let {
                printerInfo.workPath = it
            }
            // RJ Series Print Settings
            // Support
            settings.workPathRJ?.let {
                printerInfo.workPath = it
            }
            // TD Series Print Settings
            // Support
            settings.workPathTD?.let {
                printerInfo.workPath = it
            }
            // MW-1xx Series Print Settings
            // Not support
            // PJ Series Print Settings
            // Support
            settings.paperTypePJ?.let {
                // Roll maps to PJ_ROLL and CutSheet to PJ_CUT_PAPER.
                printerInfo.pjPaperKind = convertPaperTypePJ(it)
            }
            // PT Series Print Settings
            // Support
            settings.forceVanishingMarginPT?.let {
                // The PT vanishing-margin flag is stored in PrinterInfo.banishMargin, unchanged.
                printerInfo.banishMargin = it
            }
        }

        /**
         * Declared to return Nothing so it can stand on the right of ?: in expressions of any
         * type, as in the printerModel assignment, where the result stays non-null.
         */
        @Throws(IllegalArgumentException::class)
        private fun raiseException(): Nothing {
            throw IllegalArgumentException()
        }

        /**
         * An exhaustive when with no else branch, so adding a PrinterModel constant without a
         * matching line here stops compilation. Each entry maps to the PrinterInfo.Model constant
         * of the same name.
         */
        private fun convertPrinterModel(printerModel: PrinterModel): PrinterInfo.Model {
            return when (printerModel) {
                PrinterModel.MW_140BT -> PrinterInfo.Model.MW_140BT
                PrinterModel.MW_145BT -> PrinterInfo.Model.MW_145BT
                PrinterModel.MW_260 -> PrinterInfo.Model.MW_260
                PrinterModel.PJ_522 -> PrinterInfo.Model.PJ_522
                PrinterModel.PJ_523 -> PrinterInfo.Model.PJ_523
                PrinterModel.PJ_520 -> PrinterInfo.Model.PJ_520
                PrinterModel.PJ_560 -> PrinterInfo.Model.PJ_560
                PrinterModel.PJ_562 -> PrinterInfo.Model.PJ_562
                PrinterModel.PJ_563 -> PrinterInfo.Model.PJ_563
                PrinterModel.PJ_622 -> PrinterInfo.Model.PJ_622
                PrinterModel.PJ_623 -> PrinterInfo.Model.PJ_623
                PrinterModel.PJ_662 -> PrinterInfo.Model.PJ_662
                PrinterModel.PJ_663 -> PrinterInfo.Model.PJ_663
                PrinterModel.RJ_4030 -> PrinterInfo.Model.RJ_4030
                PrinterModel.RJ_4040 -> PrinterInfo.Model.RJ_4040
                PrinterModel.RJ_3150 -> PrinterInfo.Model.RJ_3150
                PrinterModel.RJ_3050 -> PrinterInfo.Model.RJ_3050
                PrinterModel.QL_580N -> PrinterInfo.Model.QL_580N
                PrinterModel.QL_710W -> PrinterInfo.Model.QL_710W
                PrinterModel.QL_720NW -> PrinterInfo.Model.QL_720NW
                PrinterModel.TD_2020 -> PrinterInfo.Model.TD_2020
                PrinterModel.TD_2120N -> PrinterInfo.Model.TD_2120N
                PrinterModel.TD_2130N -> PrinterInfo.Model.TD_2130N
                PrinterModel.PT_E550W -> PrinterInfo.Model.PT_E550W
                PrinterModel.PT_P750W -> PrinterInfo.Model.PT_P750W
                PrinterModel.TD_4100N -> PrinterInfo.Model.TD_4100N
                PrinterModel.TD_4000 -> PrinterInfo.Model.TD_4000
                PrinterModel.PJ_762 -> PrinterInfo.Model.PJ_762
                PrinterModel.PJ_763 -> PrinterInfo.Model.PJ_763
                PrinterModel.PJ_773 -> PrinterInfo.Model.PJ_773
                PrinterModel.PJ_722 -> PrinterInfo.Model.PJ_722
                PrinterModel.PJ_723 -> PrinterInfo.Model.PJ_723
                PrinterModel.PJ_763MFi -> PrinterInfo.Model.PJ_763MFi
                PrinterModel.MW_145MFi -> PrinterInfo.Model.MW_145MFi
                PrinterModel.MW_260MFi -> PrinterInfo.Model.MW_260MFi
                PrinterModel.PT_P300BT -> PrinterInfo.Model.PT_P300BT
                PrinterModel.PT_E850TKW -> PrinterInfo.Model.PT_E850TKW
                PrinterModel.PT_D800W -> PrinterInfo.Model.PT_D800W
                PrinterModel.PT_P900W -> PrinterInfo.Model.PT_P900W
                PrinterModel.PT_P950NW -> PrinterInfo.Model.PT_P950NW
                PrinterModel.RJ_4030Ai -> PrinterInfo.Model.RJ_4030Ai
                PrinterModel.PT_E800W -> PrinterInfo.Model.PT_E800W
                PrinterModel.RJ_2030 -> PrinterInfo.Model.RJ_2030
                PrinterModel.RJ_2050 -> PrinterInfo.Model.RJ_2050
                PrinterModel.RJ_2140 -> PrinterInfo.Model.RJ_2140
                PrinterModel.RJ_2150 -> PrinterInfo.Model.RJ_2150
                PrinterModel.RJ_3050Ai -> PrinterInfo.Model.RJ_3050Ai
                PrinterModel.RJ_3150Ai -> PrinterInfo.Model.RJ_3150Ai
                PrinterModel.QL_800 -> PrinterInfo.Model.QL_800
                PrinterModel.QL_810W -> PrinterInfo.Model.QL_810W
                PrinterModel.QL_820NWB -> PrinterInfo.Model.QL_820NWB
                PrinterModel.QL_1100 -> PrinterInfo.Model.QL_1100
                PrinterModel.QL_1110NWB -> PrinterInfo.Model.QL_1110NWB
                PrinterModel.QL_1115NWB -> PrinterInfo.Model.QL_1115NWB
                PrinterModel.PT_P710BT -> PrinterInfo.Model.PT_P710BT
                PrinterModel.PT_E500 -> PrinterInfo.Model.PT_E500
                PrinterModel.RJ_4230B -> PrinterInfo.Model.RJ_4230B
                PrinterModel.RJ_4250WB -> PrinterInfo.Model.RJ_4250WB
                PrinterModel.TD_4410D -> PrinterInfo.Model.TD_4410D
                PrinterModel.TD_4420DN -> PrinterInfo.Model.TD_4420DN
                PrinterModel.TD_4510D -> PrinterInfo.Model.TD_4510D
                PrinterModel.TD_4520DN -> PrinterInfo.Model.TD_4520DN
                PrinterModel.TD_4550DNWB -> PrinterInfo.Model.TD_4550DNWB
                PrinterModel.MW_170 -> PrinterInfo.Model.MW_170
                PrinterModel.MW_270 -> PrinterInfo.Model.MW_270
                PrinterModel.PT_P715eBT -> PrinterInfo.Model.PT_P715eBT
                PrinterModel.PT_P910BT -> PrinterInfo.Model.PT_P910BT
                PrinterModel.RJ_3230B -> PrinterInfo.Model.RJ_3230B
                PrinterModel.RJ_3250WB -> PrinterInfo.Model.RJ_3250WB
            }
        }

        /**
         * Portrait and Landscape map to the upper-case PrinterInfo constants.
         */
        private fun convertOrientation(orientation: PrintImageSettings.Orientation): PrinterInfo.Orientation {
            return when (orientation) {
                PrintImageSettings.Orientation.Portrait -> PrinterInfo.Orientation.PORTRAIT
                PrintImageSettings.Orientation.Landscape -> PrinterInfo.Orientation.LANDSCAPE
            }
        }

        private fun convertScaleMode(scaleMode: PrintImageSettings.ScaleMode): PrinterInfo.PrintMode {
            return when (scaleMode) {
                PrintImageSettings.ScaleMode.FitPaperAspect -> PrinterInfo.PrintMode.FIT_TO_PAPER
                PrintImageSettings.ScaleMode.FitPageAspect -> PrinterInfo.PrintMode.FIT_TO_PAGE
                PrintImageSettings.ScaleMode.ActualSize -> PrinterInfo.PrintMode.ORIGINAL
                PrintImageSettings.ScaleMode.ScaleValue -> PrinterInfo.PrintMode.SCALE
            }
        }

        /**
         * Threshold, PatternDither and ErrorDiffusion map to the upper-case constants of the same
         * meaning.
         */
        private fun convertHalftone(halftone: PrintImageSettings.Halftone): PrinterInfo.Halftone {
            return when (halftone) {
                PrintImageSettings.Halftone.Threshold -> PrinterInfo.Halftone.THRESHOLD
                PrintImageSettings.Halftone.PatternDither -> PrinterInfo.Halftone.PATTERNDITHER
                PrintImageSettings.Halftone.ErrorDiffusion -> PrinterInfo.Halftone.ERRORDIFFUSION
            }
        }

        private fun convertHorizontalAlignment(hAlign: PrintImageSettings.HorizontalAlignment): PrinterInfo.Align {
            return when(hAlign) {
                PrintImageSettings.HorizontalAlignment.Left -> PrinterInfo.Align.LEFT
                PrintImageSettings.HorizontalAlignment.Center -> PrinterInfo.Align.CENTER
                PrintImageSettings.HorizontalAlignment.Right -> PrinterInfo.Align.RIGHT

            }
        }

        /**
         * Vertical Center maps to MIDDLE, while horizontal Center in the function above maps to
         * CENTER.
         */
        private fun convertVerticalAlignment(vAlign: PrintImageSettings.VerticalAlignment): PrinterInfo.VAlign {
            return when (vAlign) {
                PrintImageSettings.VerticalAlignment.Top -> PrinterInfo.VAlign.TOP
                PrintImageSettings.VerticalAlignment.Center -> PrinterInfo.VAlign.MIDDLE
                PrintImageSettings.VerticalAlignment.Bottom -> PrinterInfo.VAlign.BOTTOM
            }
        }

        private fun convertCompressModeToRawMode(compress: PrintImageSettings.CompressMode): Boolean {
            return when (compress) {
                PrintImageSettings.CompressMode.None -> true
                PrintImageSettings.CompressMode.Tiff -> false
                PrintImageSettings.CompressMode.Mode9 -> false
            }
        }

        /**
         * Only A6 and A7 exist for MW, so the when has two branches.
         */
        private fun convertPaperSizeMW(paperSize: MWPrintSettings.PaperSize): PrinterInfo.PaperSize{
            return when (paperSize) {
                MWPrintSettings.PaperSize.A6 -> PrinterInfo.PaperSize.A6
                MWPrintSettings.PaperSize.A7 -> PrinterInfo.PaperSize.A7
            }
        }

        /**
         * Switches on the nested paperSize of PJPaperSize. The custom dimensions in the same
         * object are not read here; transferSettings copies them separately.
         */
        private fun convertPaperSizePJ(paperSize: PJPaperSize): PrinterInfo.PaperSize {
            return when (paperSize.paperSize) {
                PJPaperSize.PaperSize.A4 -> PrinterInfo.PaperSize.A4
                PJPaperSize.PaperSize.Legal -> PrinterInfo.PaperSize.LEGAL
                PJPaperSize.PaperSize.Letter -> PrinterInfo.PaperSize.LETTER
                PJPaperSize.PaperSize.A5 -> PrinterInfo.PaperSize.A5
                PJPaperSize.PaperSize.Custom -> PrinterInfo.PaperSize.CUSTOM
            }
        }

        private fun convertPaperSizeUnit(unit: CustomPaperSize.Unit): com.obvovan.ptouch.sdk.Unit {
            return when (unit) {
                CustomPaperSize.Unit.Inch -> com.obvovan.ptouch.sdk.Unit.Inch
                CustomPaperSize.Unit.Mm -> com.obvovan.ptouch.sdk.Unit.Mm
            }
        }

        /**
         * Not private, unlike the other converters. Chooses a CustomPaperInfo factory by paperKind
         * and passes margins in right, left, top, bottom order. Returns null for ByFile, and
         * transferSettings stores that null as is.
         */
        fun convertCustomPaperSize(customPaperSize: CustomPaperSize, printerModel: PrinterModel): CustomPaperInfo? {
            return when (customPaperSize.paperKind) {
                CustomPaperSize.PaperKind.DieCut -> {
                    // Die-cut paper passes width, length, all four margins and gapLength.
                    CustomPaperInfo.newCustomDieCutPaper(
                        convertPrinterModel(printerModel),
                        convertPaperSizeUnit(customPaperSize.unit),
                        customPaperSize.width,
                        customPaperSize.length,
                        customPaperSize.margins.right,
                        customPaperSize.margins.left,
                        customPaperSize.margins.top,
                        customPaperSize.margins.bottom,
                        customPaperSize.gapLength,
                    )
                }
                CustomPaperSize.PaperKind.Roll -> {
                    // Roll paper passes only width and the right, left and top margins; length,
                    // the bottom margin and gapLength are not used.
                    CustomPaperInfo.newCustomRollPaper(
                        convertPrinterModel(printerModel),
                        convertPaperSizeUnit(customPaperSize.unit),
                        customPaperSize.width,
                        customPaperSize.margins.right,
                        customPaperSize.margins.left,
                        customPaperSize.margins.top,
                    )
                }
                CustomPaperSize.PaperKind.MarkRoll -> {
                    // Mark roll passes the same dimensions as die-cut except gapLength, and adds
                    // markVerticalOffset and markLength.
                    CustomPaperInfo.newCustomMarkRollPaper(
                        convertPrinterModel(printerModel),
                        convertPaperSizeUnit(customPaperSize.unit),
                        customPaperSize.width,
                        customPaperSize.length,
                        customPaperSize.margins.right,
                        customPaperSize.margins.left,
                        customPaperSize.margins.top,
                        customPaperSize.margins.bottom,
                        customPaperSize.markVerticalOffset,
                        customPaperSize.markLength,
                    )
                }
                // Yields null, so no factory runs and the unit is never converted for this kind.
                CustomPaperSize.PaperKind.ByFile -> null
            }
        }

        /**
         * Returns the ordinal of the matching LabelInfo.PT constant, so the result depends on
         * declaration order in LabelInfo.PT, and reordering that enum changes what is stored. Each
         * HS size maps to the nominal width, for example WidthHS_5_8mm to HS_W6.
         */
        private fun convertLabelSizePT(labelSize: PTPrintSettings.LabelSize): Int {
            return when (labelSize) {
                PTPrintSettings.LabelSize.Width3_5mm -> LabelInfo.PT.W3_5.ordinal
                PTPrintSettings.LabelSize.Width6mm -> LabelInfo.PT.W6.ordinal
                PTPrintSettings.LabelSize.Width9mm -> LabelInfo.PT.W9.ordinal
                PTPrintSettings.LabelSize.Width12mm -> LabelInfo.PT.W12.ordinal
                PTPrintSettings.LabelSize.Width18mm -> LabelInfo.PT.W18.ordinal
                PTPrintSettings.LabelSize.Width24mm -> LabelInfo.PT.W24.ordinal
                PTPrintSettings.LabelSize.Width36mm -> LabelInfo.PT.W36.ordinal
                PTPrintSettings.LabelSize.WidthHS_5_8mm -> LabelInfo.PT.HS_W6.ordinal
                PTPrintSettings.LabelSize.WidthHS_8_8mm -> LabelInfo.PT.HS_W9.ordinal
                PTPrintSettings.LabelSize.WidthHS_11_7mm -> LabelInfo.PT.HS_W12.ordinal
                PTPrintSettings.LabelSize.WidthHS_17_7mm -> LabelInfo.PT.HS_W18.ordinal
                PTPrintSettings.LabelSize.WidthHS_23_6mm -> LabelInfo.PT.HS_W24.ordinal
                PTPrintSettings.LabelSize.WidthFL_21x45mm -> LabelInfo.PT.FLE_W21H45.ordinal
            }
        }

        /**
         * Most entries use LabelInfo.QL1100 ordinals, but DieCutW54H29 and RollW62RB use QL700 and
         * the DT rolls use QL1115. The Int is therefore a position within whichever enum was
         * chosen for that entry.
         */
        private fun convertLabelSizeQL(labelSize: QLPrintSettings.LabelSize): Int {
            return when (labelSize) {
                QLPrintSettings.LabelSize.DieCutW17H54 -> LabelInfo.QL1100.W17H54.ordinal
                QLPrintSettings.LabelSize.DieCutW17H87 -> LabelInfo.QL1100.W17H87.ordinal
                QLPrintSettings.LabelSize.DieCutW23H23 -> LabelInfo.QL1100.W23H23.ordinal
                QLPrintSettings.LabelSize.DieCutW29H42 -> LabelInfo.QL1100.W29H42.ordinal
                QLPrintSettings.LabelSize.DieCutW29H90 -> LabelInfo.QL1100.W29H90.ordinal
                QLPrintSettings.LabelSize.DieCutW38H90 -> LabelInfo.QL1100.W38H90.ordinal
                QLPrintSettings.LabelSize.DieCutW39H48 -> LabelInfo.QL1100.W39H48.ordinal
                QLPrintSettings.LabelSize.DieCutW52H29 -> LabelInfo.QL1100.W52H29.ordinal
                QLPrintSettings.LabelSize.DieCutW62H29 -> LabelInfo.QL1100.W62H29.ordinal
                QLPrintSettings.LabelSize.DieCutW62H100 -> LabelInfo.QL1100.W62H100.ordinal
                QLPrintSettings.LabelSize.DieCutW60H86 -> LabelInfo.QL1100.W60H86.ordinal
                QLPrintSettings.LabelSize.DieCutW54H29 -> LabelInfo.QL700.W54H29.ordinal // QL700
                QLPrintSettings.LabelSize.DieCutW102H51 -> LabelInfo.QL1100.W102H51.ordinal
                QLPrintSettings.LabelSize.DieCutW102H152 -> LabelInfo.QL1100.W102H152.ordinal
                QLPrintSettings.LabelSize.DieCutW103H164 -> LabelInfo.QL1100.W103H164.ordinal

                QLPrintSettings.LabelSize.RollW12 -> LabelInfo.QL1100.W12.ordinal
                QLPrintSettings.LabelSize.RollW29 -> LabelInfo.QL1100.W29.ordinal
                QLPrintSettings.LabelSize.RollW38 -> LabelInfo.QL1100.W38.ordinal
                QLPrintSettings.LabelSize.RollW50 -> LabelInfo.QL1100.W50.ordinal
                QLPrintSettings.LabelSize.RollW54 -> LabelInfo.QL1100.W54.ordinal
                QLPrintSettings.LabelSize.RollW62 -> LabelInfo.QL1100.W62.ordinal
                QLPrintSettings.LabelSize.RollW62RB -> LabelInfo.QL700.W62RB.ordinal // QL700
                QLPrintSettings.LabelSize.RollW102 -> LabelInfo.QL1100.W102.ordinal
                QLPrintSettings.LabelSize.RollW103 -> LabelInfo.QL1100.W103.ordinal
                QLPrintSettings.LabelSize.DTRollW90 -> LabelInfo.QL1115.DT_W90.ordinal
                QLPrintSettings.LabelSize.DTRollW102 -> LabelInfo.QL1115.DT_W102.ordinal
                QLPrintSettings.LabelSize.DTRollW102H51 -> LabelInfo.QL1115.DT_W102H51.ordinal
                QLPrintSettings.LabelSize.DTRollW102H152 -> LabelInfo.QL1115.DT_W102H152.ordinal
            }
        }

        private fun convertDensityPJ(density: PJPrintSettings.Density): Int {
            return when (density) {
                // Adds 5 to shift -5..5 onto 0..10: WeakLevel2 gives -2 + 5 = 3, Neutral gives 5,
                // and StrongLevel5 gives 10.
                PJPrintSettings.Density.WeakLevel5 -> -5 + 5
                PJPrintSettings.Density.WeakLevel4 -> -4 + 5
                PJPrintSettings.Density.WeakLevel3 -> -3 + 5
                PJPrintSettings.Density.WeakLevel2 -> -2 + 5
                PJPrintSettings.Density.WeakLevel1 -> -1 + 5
                PJPrintSettings.Density.Neutral -> 0 + 5
                PJPrintSettings.Density.StrongLevel1 -> 1 + 5
                PJPrintSettings.Density.StrongLevel2  -> 2 + 5
                PJPrintSettings.Density.StrongLevel3 -> 3 + 5
                PJPrintSettings.Density.StrongLevel4 -> 4 + 5
                PJPrintSettings.Density.StrongLevel5 -> 5 + 5
                // UsePrinterSetting is passed as 65535, outside the 0..10 range of the levels.
                PJPrintSettings.Density.UsePrinterSetting -> 65535
            }
        }

        /**
         * RJ keeps the signed -5..5 scale with no offset, so WeakLevel2 gives -2 here but 3 in the
         * PJ mapping; UsePrinterSetting is again 65535.
         */
        private fun convertDensityRJ(density: RJPrintSettings.Density): Int {
            return when (density) {
                RJPrintSettings.Density.WeakLevel5 -> -5
                RJPrintSettings.Density.WeakLevel4 -> -4
                RJPrintSettings.Density.WeakLevel3 -> -3
                RJPrintSettings.Density.WeakLevel2 -> -2
                RJPrintSettings.Density.WeakLevel1 -> -1
                RJPrintSettings.Density.Neutral -> 0
                RJPrintSettings.Density.StrongLevel1 -> 1
                RJPrintSettings.Density.StrongLevel2 -> 2
                RJPrintSettings.Density.StrongLevel3 -> 3
                RJPrintSettings.Density.StrongLevel4 -> 4
                RJPrintSettings.Density.StrongLevel5 -> 5
                RJPrintSettings.Density.UsePrinterSetting -> 65535
            }
        }

        /**
         * The same values as the RJ mapping; transferSettings also writes the result to rjDensity.
         */
        private fun convertDensityTD(density: TDPrintSettings.Density): Int {
            return when (density) {
                TDPrintSettings.Density.WeakLevel5 -> -5
                TDPrintSettings.Density.WeakLevel4 -> -4
                TDPrintSettings.Density.WeakLevel3 -> -3
                TDPrintSettings.Density.WeakLevel2 -> -2
                TDPrintSettings.Density.WeakLevel1 -> -1
                TDPrintSettings.Density.Neutral -> 0
                TDPrintSettings.Density.StrongLevel1 -> 1
                TDPrintSettings.Density.StrongLevel2 -> 2
                TDPrintSettings.Density.StrongLevel3 -> 3
                TDPrintSettings.Density.StrongLevel4 -> 4
                TDPrintSettings.Density.StrongLevel5 -> 5
                TDPrintSettings.Density.UsePrinterSetting -> 65535
            }
        }

        /**
         * NoFeed becomes FREE; FixedPage, EndOfPage and EndOfPageRetract keep matching names.
         */
        private fun convertFeedModePJ(feedMode: PJPrintSettings.FeedMode): PrinterInfo.PjFeedMode {
            return when (feedMode) {
                PJPrintSettings.FeedMode.NoFeed -> PrinterInfo.PjFeedMode.PJ_FEED_MODE_FREE
                PJPrintSettings.FeedMode.FixedPage -> PrinterInfo.PjFeedMode.PJ_FEED_MODE_FIXEDPAGE
                PJPrintSettings.FeedMode.EndOfPage -> PrinterInfo.PjFeedMode.PJ_FEED_MODE_ENDOFPAGE
                PJPrintSettings.FeedMode.EndOfPageRetract -> PrinterInfo.PjFeedMode.PJ_FEED_MODE_ENDOFPAGERETRACT
            }
        }

        private fun convertPrintSpeedPJ(printSpeed: PJPrintSettings.PrintSpeed): Int {
            return when (printSpeed) {
                PJPrintSettings.PrintSpeed.Speed_2_5inchPerSec -> 0
                PJPrintSettings.PrintSpeed.Speed_1_9inchPerSec -> 1
                PJPrintSettings.PrintSpeed.Speed_1_6inchPerSec -> 2
                PJPrintSettings.PrintSpeed.Speed_1_1inchPerSec -> 3
            }
        }

        /**
         * Returns the same Align constants used for horizontal image alignment.
         */
        private fun convertPaperPosition(paperInsertionPosition: PJPrintSettings.PaperInsertionPosition): PrinterInfo.Align {
            return when (paperInsertionPosition) {
                PJPrintSettings.PaperInsertionPosition.Left -> PrinterInfo.Align.LEFT
                PJPrintSettings.PaperInsertionPosition.Center -> PrinterInfo.Align.CENTER
                PJPrintSettings.PaperInsertionPosition.Right -> PrinterInfo.Align.RIGHT
            }
        }

        /**
         * None turns the case off, PARC001_NoAntiCurl turns it on without anti-curl, and PARC001
         * turns it on with anti-curl.
         */
        private fun convertRollCasePJ(rollCase: PJPrintSettings.RollCase): PrinterInfo.PjRollCase {
            return when (rollCase) {
                PJPrintSettings.RollCase.None -> PrinterInfo.PjRollCase.PJ_ROLLCASE_OFF
                PJPrintSettings.RollCase.PARC001_NoAntiCurl -> PrinterInfo.PjRollCase.PJ_ROLLCASE_ON
                PJPrintSettings.RollCase.PARC001 -> PrinterInfo.PjRollCase.PJ_ROLLCASE_WITH_ANTICURL
            }
        }

        /**
         * Only Mode9 gives true; Tiff gives false here and also false for raw mode.
         */
        private fun convertCompressModeToMode9(compress: PrintImageSettings.CompressMode): Boolean {
            return when (compress) {
                PrintImageSettings.CompressMode.None -> false
                PrintImageSettings.CompressMode.Tiff -> false
                PrintImageSettings.CompressMode.Mode9 -> true
            }
        }

        /**
         * The checks run in order and the first match wins. High resolution gives HIGH_RESOLUTION
         * whatever the quality. Normal resolution, or Best quality at any other resolution, gives
         * NORMAL; next, Fast quality gives DOUBLE_SPEED. Low resolution reaches LOW_RESOLUTION
         * only when quality is neither Best nor Fast, and null is returned when nothing matches.
         * So Low with Best gives NORMAL, and Low with Fast gives DOUBLE_SPEED.
         */
        private fun convertPrintQualityAndResolution(printQuality: PrintImageSettings.PrintQuality, resolution: PrintImageSettings.Resolution): PrinterInfo.PrintQuality? {
            return if (resolution == PrintImageSettings.Resolution.High) {
                PrinterInfo.PrintQuality.HIGH_RESOLUTION
            } else if (resolution == PrintImageSettings.Resolution.Normal || printQuality == PrintImageSettings.PrintQuality.Best) {
                PrinterInfo.PrintQuality.NORMAL
            } else if (resolution == PrintImageSettings.Resolution.Normal || printQuality == PrintImageSettings.PrintQuality.Fast) {
                PrinterInfo.PrintQuality.DOUBLE_SPEED
            } else if (resolution == PrintImageSettings.Resolution.Low) {
                PrinterInfo.PrintQuality.LOW_RESOLUTION
            } else {
                null
            }
        }

        /**
         * Roll maps to PJ_ROLL and CutSheet to PJ_CUT_PAPER, written to pjPaperKind.
         */
        private fun convertPaperTypePJ(paperType: PJPrintSettings.PaperType): PrinterInfo.PjPaperKind {
            return when(paperType) {
                PJPrintSettings.PaperType.Roll -> PrinterInfo.PjPaperKind.PJ_ROLL
                PJPrintSettings.PaperType.CutSheet -> PrinterInfo.PjPaperKind.PJ_CUT_PAPER
            }
        }
    }
}
