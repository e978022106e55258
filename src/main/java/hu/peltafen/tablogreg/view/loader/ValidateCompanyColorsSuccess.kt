/*
 * Signals colors success to the loader view model's callback, with no extra argument for the
 * action.
 */
package hu.peltafen.tablogreg.view.loader

import hu.peltafen.tablogreg.view.loader.CompanyLoaderViewModel.CompanyLoaderAction

internal class ValidateCompanyColorsSuccess(private val viewModel: CompanyLoaderViewModel) {
    fun run() {
        viewModel.callback.onAction(CompanyLoaderAction.COLORS_SUCCESS)
    }
}
