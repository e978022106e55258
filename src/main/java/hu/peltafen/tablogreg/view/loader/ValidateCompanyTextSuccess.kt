/*
 * Signals TEXT_SUCCESS to the view model's callback as a bare action with no extra argument.
 */
package hu.peltafen.tablogreg.view.loader

import hu.peltafen.tablogreg.view.loader.CompanyLoaderViewModel.CompanyLoaderAction

class ValidateCompanyTextSuccess constructor(
    private val viewModel: CompanyLoaderViewModel

) {

    fun run() {
        viewModel.callback.onAction(CompanyLoaderAction.TEXT_SUCCESS)
    }
}
