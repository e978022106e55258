// Stand-in for the label-printer device SDK (com.obvovan.sdk.lmprinter.setting), which can't be had here.
package com.obvovan.sdk.lmprinter.setting

/** One finding of ValidatePrintSettingsImpl.validate. */
class ValidatePrintSettingsIssue(val rank: Rank, val message: String, val errorCode: Int) {
    enum class Rank { Error, Warning }
}
