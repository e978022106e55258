/*
 * Signals language success through the view model's callback; unlike the progress steps, it passes
 * no string resource.
 */
package hu.peltafen.tablogreg.view.loader

import hu.peltafen.tablogreg.view.loader.CompanyLoaderViewModel.CompanyLoaderAction

internal class ValidateCompanyLanguageSuccess(private val viewModel: CompanyLoaderViewModel) {
    fun run() {
        viewModel.callback.onAction(CompanyLoaderAction.LANGUAGE_SUCCESS)
    }

}
