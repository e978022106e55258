/*
 * Signals LOGO_SUCCESS to the view model's callback as a bare action with no extra argument.
 */
package hu.peltafen.tablogreg.view.loader

import hu.peltafen.tablogreg.view.loader.CompanyLoaderViewModel.CompanyLoaderAction

class ValidateCompanyLogoSuccess constructor(
    private val viewModel: CompanyLoaderViewModel

) {

    fun run() {
        viewModel.callback.onAction(CompanyLoaderAction.LOGO_SUCCESS)
    }
}
