/*
 * Sends the loader view model's callback an UPDATE_PROGRESS action whose only argument is the
 * check_texts string resource id; run() returns nothing.
 */
package hu.peltafen.tablogreg.view.loader

import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.view.loader.CompanyLoaderViewModel.CompanyLoaderAction

internal class ValidateCompanyCheckTextsAgain(private val viewModel: CompanyLoaderViewModel) {
    /**
     * Uses the same progress label id as ValidateCompanyCheckTexts, R.string.check_texts.
     */
    fun run() {
        viewModel.callback.onAction(
            CompanyLoaderAction.UPDATE_PROGRESS,
            R.string.check_texts
        )
    }

}
