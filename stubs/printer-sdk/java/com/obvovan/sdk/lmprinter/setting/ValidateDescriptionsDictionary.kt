// Stand-in for the label-printer device SDK (com.obvovan.sdk.lmprinter.setting), which can't be had here.
package com.obvovan.sdk.lmprinter.setting

import com.obvovan.sdk.lmprinter.setting.ValidatePrintSettingsIssue.Rank

/** The rank and message (a format) of each code ValidatePrintSettingsImpl raises. */
internal object ValidateDescriptionsDictionary {
    private val descriptions = mapOf(
        1 to Pair(Rank.Error, "The printer %s does not take the label size %s."),
        3 to Pair(Rank.Error, "halftoneThreshold is 0: nothing would print."),
        4 to Pair(Rank.Warning, "halftoneThreshold is below 32: the print may come out too light."),
        5 to Pair(Rank.Warning, "halftoneThreshold is above 224: the print may come out too dark."),
        6 to Pair(Rank.Error, "numCopies must be 1 or more."),
        7 to Pair(Rank.Error, "scaleValue must be greater than 0."),
        8 to Pair(Rank.Warning, "scaleValue is used only with the ScaleValue scale mode."),
        18 to Pair(Rank.Warning, "A resolution other than Normal takes the Best print quality."),
        21 to Pair(Rank.Warning, "chainPrint and autoCut can't both be on."),
        22 to Pair(Rank.Warning, "specialTapePrint and autoCut can't both be on."),
        23 to Pair(Rank.Warning, "specialTapePrint and halfCut can't both be on."),
        28 to Pair(Rank.Warning, "halftoneThreshold is used only with the Threshold halftone."),
    )

    fun getErrorRankAndDescriptionMessage(errorCode: Int): Pair<Rank, String>? = descriptions[errorCode]
}
