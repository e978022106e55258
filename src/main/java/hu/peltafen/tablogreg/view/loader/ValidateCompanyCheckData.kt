/*
 * Reports one progress step to the loader view model's callback, passing the check-data string
 * resource as the message.
 */
package hu.peltafen.tablogreg.view.loader

import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.view.loader.CompanyLoaderViewModel.CompanyLoaderAction

internal class ValidateCompanyCheckData(private val viewModel: CompanyLoaderViewModel) {
    fun run() {
        viewModel.callback.onAction(CompanyLoaderAction.UPDATE_PROGRESS, R.string.check_data)
    }
}
