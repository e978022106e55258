// Stand-in for the label-printer device SDK (com.obvovan.ptouch.sdk), which can't be had here.
package com.obvovan.ptouch.sdk

/**
 * Label tables per printer series; PrinterInfo.labelNameIndex is a position in the table of the
 * printer's model. The QL tables share their first 17 labels in the same order.
 */
class LabelInfo {
    /** PT tapes: W = width in mm, HS = heat-shrink tube, FLE = flag label. */
    enum class PT {
        W3_5, W6, W9, W12, W18, W24, W36, HS_W6, HS_W9, HS_W12, HS_W18, HS_W24, FLE_W21H45
    }

    /** QL-5xx/7xx/8xx labels (up to 62 mm): W = width, H = length of a die-cut label in mm. */
    enum class QL700 {
        W17H54, W17H87, W23H23, W29H42, W29H90, W38H90, W39H48, W52H29, W62H29, W62H100, W60H86,
        W12, W29, W38, W50, W54, W62,
        W54H29, W62RB
    }

    /** QL-1100/1110NWB labels (up to 103 mm). */
    enum class QL1100 {
        W17H54, W17H87, W23H23, W29H42, W29H90, W38H90, W39H48, W52H29, W62H29, W62H100, W60H86,
        W12, W29, W38, W50, W54, W62,
        W102H51, W102H152, W103H164, W102, W103
    }

    /** QL-1115NWB labels: the QL-1100 ones and direct-thermal rolls. */
    enum class QL1115 {
        W17H54, W17H87, W23H23, W29H42, W29H90, W38H90, W39H48, W52H29, W62H29, W62H100, W60H86,
        W12, W29, W38, W50, W54, W62,
        W102H51, W102H152, W103H164, W102, W103,
        DT_W90, DT_W102, DT_W102H51, DT_W102H152
    }
}

/** One label a model takes: its ID (getLabelID) and name. */
class LabelParam(val paperID: Int, val labelName: String)
