/*
 * Sends a bare FORWARD action, with no extra argument, to the view model's callback.
 */
package hu.peltafen.tablogreg.view.loader

import hu.peltafen.tablogreg.view.loader.CompanyLoaderViewModel.CompanyLoaderAction

class ValidateCompanyForward constructor(
    private val viewModel: CompanyLoaderViewModel

) {

    fun run() {
        viewModel.callback.onAction(CompanyLoaderAction.FORWARD)
    }
}
