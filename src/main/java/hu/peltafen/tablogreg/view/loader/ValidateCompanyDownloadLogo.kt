/*
 * Sends the download_logo string resource as an UPDATE_PROGRESS action to the view model's
 * callback.
 */
package hu.peltafen.tablogreg.view.loader

import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.view.loader.CompanyLoaderViewModel.CompanyLoaderAction

class ValidateCompanyDownloadLogo constructor(
    private val viewModel: CompanyLoaderViewModel

) {

    fun run() {
        viewModel.callback.onAction(CompanyLoaderAction.UPDATE_PROGRESS, R.string.download_logo)
    }
}
