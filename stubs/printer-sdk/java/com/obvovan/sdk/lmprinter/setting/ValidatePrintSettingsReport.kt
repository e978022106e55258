// Stand-in for the label-printer device SDK (com.obvovan.sdk.lmprinter.setting), which can't be had here.
package com.obvovan.sdk.lmprinter.setting

/** The findings of ValidatePrintSettingsImpl.validate, in the order they were found. */
class ValidatePrintSettingsReport {
    val issues = ArrayList<ValidatePrintSettingsIssue>()

    /** A null issue (an unknown code) is not added. */
    fun addIssue(issue: ValidatePrintSettingsIssue?) {
        issue?.let { issues.add(it) }
    }
}
