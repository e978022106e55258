/*
 * Sends one progress update through the view model's callback with the check-languages string
 * resource, and changes no state itself.
 */
package hu.peltafen.tablogreg.view.loader

import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.view.loader.CompanyLoaderViewModel.CompanyLoaderAction

internal class ValidateCompanyCheckLanguages(private val viewModel: CompanyLoaderViewModel) {
    fun run() {
        viewModel.callback.onAction(
            CompanyLoaderAction.UPDATE_PROGRESS,
            R.string.check_languages
        )
    }

}
