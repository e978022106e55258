// Stand-in for the label-printer device SDK (com.obvovan.ptouch.sdk), which can't be had here.
package com.obvovan.ptouch.sdk

/**
 * What a Printer prints with: the model, where it is reached, the paper and the print options.
 */
class PrinterInfo {
    var printerModel: Model = Model.RJ_4030
    var port: Port = Port.BLUETOOTH
    var macAddress: String = ""

    var orientation: Orientation = Orientation.PORTRAIT
    var numberOfCopies: Int = 1
    var printMode: PrintMode = PrintMode.FIT_TO_PAGE
    var scaleValue: Float = 1f
    var halftone: Halftone = Halftone.THRESHOLD
    var thresholdingValue: Int = 128
    var align: Align = Align.CENTER
    var valign: VAlign = VAlign.MIDDLE
    var skipStatusCheck: Boolean = false
    var rawMode: Boolean = false
    var mode9: Boolean = false
    var printQuality: PrintQuality? = PrintQuality.NORMAL
    var workPath: String = ""

    // Paper: PJ and MW use paperSize, PT and QL a label of their series (labelNameIndex), RJ and
    // TD a custom paper.
    var paperSize: PaperSize = PaperSize.CUSTOM
    var labelNameIndex: Int = -1
    var customPaperInfo: CustomPaperInfo? = null
    var customPaperWidth: Int = 0
    var customPaperLength: Int = 0
    var customFeed: Int = 0

    var pjCarbon: Boolean = false
    var pjDensity: Int = 5
    var pjFeedMode: PjFeedMode = PjFeedMode.PJ_FEED_MODE_FIXEDPAGE
    var pjSpeed: Int = 0
    var pjPaperKind: PjPaperKind = PjPaperKind.PJ_CUT_PAPER
    var paperPosition: Align = Align.LEFT
    var rollPrinterCase: PjRollCase = PjRollCase.PJ_ROLLCASE_OFF
    var dashLine: Boolean = false
    var rjDensity: Int = 0
    var rotate180: Boolean = false
    var peelMode: Boolean = false
    var isAutoCut: Boolean = true
    var isCutAtEnd: Boolean = true
    var isSpecialTape: Boolean = false
    var isHalfCut: Boolean = false
    var isCutMark: Boolean = false
    var banishMargin: Boolean = false

    enum class Model {
        MW_140BT, MW_145BT, MW_260, PJ_522, PJ_523, PJ_520, PJ_560, PJ_562, PJ_563, PJ_622, PJ_623,
        PJ_662, PJ_663, RJ_4030, RJ_4040, RJ_3150, RJ_3050, QL_580N, QL_710W, QL_720NW, TD_2020,
        TD_2120N, TD_2130N, PT_E550W, PT_P750W, TD_4100N, TD_4000, PJ_762, PJ_763, PJ_773, PJ_722,
        PJ_723, PJ_763MFi, MW_145MFi, MW_260MFi, PT_P300BT, PT_E850TKW, PT_D800W, PT_P900W, PT_P950NW,
        RJ_4030Ai, PT_E800W, RJ_2030, RJ_2050, RJ_2140, RJ_2150, RJ_3050Ai, RJ_3150Ai, QL_800, QL_810W,
        QL_820NWB, QL_1100, QL_1110NWB, QL_1115NWB, PT_P710BT, PT_E500, RJ_4230B, RJ_4250WB, TD_4410D,
        TD_4420DN, TD_4510D, TD_4520DN, TD_4550DNWB, MW_170, MW_270, PT_P715eBT, PT_P910BT, RJ_3230B,
        RJ_3250WB;

        /** The label table of this model's series: PT tapes or the QL labels it takes; empty otherwise. */
        internal val labels: Array<out Enum<*>>
            get() = when {
                name.startsWith("PT_") -> LabelInfo.PT.values()
                name == "QL_1115NWB" -> LabelInfo.QL1115.values()
                name.startsWith("QL_11") -> LabelInfo.QL1100.values()
                name.startsWith("QL_") -> LabelInfo.QL700.values()
                else -> emptyArray()
            }

        /**
         * The label ID of a label index, -1 when this model has no such label. The ID is the
         * label's place in the model's label table (Printer.getLabelParamList).
         */
        private fun getLabelID(labelNameIndex: Int): Int =
            if (labelNameIndex in labels.indices) labelNameIndex else -1
    }

    enum class Port { BLUETOOTH }

    enum class Orientation { PORTRAIT, LANDSCAPE }

    enum class PrintMode { FIT_TO_PAPER, FIT_TO_PAGE, ORIGINAL, SCALE }

    enum class Halftone { THRESHOLD, PATTERNDITHER, ERRORDIFFUSION }

    enum class Align { LEFT, CENTER, RIGHT }

    enum class VAlign { TOP, MIDDLE, BOTTOM }

    enum class PaperSize { A4, A5, A6, A7, LETTER, LEGAL, CUSTOM }

    enum class PjFeedMode {
        PJ_FEED_MODE_FREE, PJ_FEED_MODE_FIXEDPAGE, PJ_FEED_MODE_ENDOFPAGE, PJ_FEED_MODE_ENDOFPAGERETRACT
    }

    enum class PjRollCase { PJ_ROLLCASE_OFF, PJ_ROLLCASE_ON, PJ_ROLLCASE_WITH_ANTICURL }

    enum class PjPaperKind { PJ_ROLL, PJ_CUT_PAPER }

    enum class PrintQuality { LOW_RESOLUTION, NORMAL, DOUBLE_SPEED, HIGH_RESOLUTION }

    /** The state a print or a status query reports; ERROR_NONE when the printer is fine. */
    enum class ErrorCode {
        ERROR_NONE,
        ERROR_COMMUNICATION_ERROR,
        ERROR_PAPER_EMPTY,
        ERROR_COVER_OPEN,
        ERROR_BATTERY_EMPTY,
        ERROR_BUSY,
        ERROR_FILE_NOT_FOUND,
        ERROR_INVALID_PARAMETER
    }

    /** The steps a Printer reports to its message handler while it works. */
    enum class Msg {
        MESSAGE_START_COMMUNICATION,
        MESSAGE_START_CREATE_DATA,
        MESSAGE_START_SEND_DATA,
        MESSAGE_END_SEND_DATA,
        MESSAGE_START_SEND_TEMPLATE,
        MESSAGE_END_SEND_TEMPLATE,
        MESSAGE_PRINT_COMPLETE,
        MESSAGE_PRINT_ERROR,
        MESSAGE_END_COMMUNICATION,
        MESSAGE_PAPER_EMPTY,
        MESSAGE_START_COOLING,
        MESSAGE_END_COOLING,
        MESSAGE_WAIT_PEEL,
        MESSAGE_START_UPDATE_BLUETOOTH_SETTING,
        MESSAGE_START_GET_BLUETOOTH_SETTING,
        MESSAGE_START_GET_TEMPLATE_LIST,
        MESSAGE_START_REMOVE_TEMPLATE_LIST
    }
}
