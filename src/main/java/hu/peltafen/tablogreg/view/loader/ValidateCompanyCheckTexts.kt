/*
 * Forwards a single progress update with the check-texts string resource to the loader view
 * model's callback.
 */
package hu.peltafen.tablogreg.view.loader

import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.view.loader.CompanyLoaderViewModel.CompanyLoaderAction

internal class ValidateCompanyCheckTexts(private val viewModel: CompanyLoaderViewModel) {
    fun run() {
        viewModel.callback.onAction(
            CompanyLoaderAction.UPDATE_PROGRESS,
            R.string.check_texts
        )
    }

}
