/*
 * Reports an empty company text as a local error to the loader view model's callback.
 */
package hu.peltafen.tablogreg.view.loader

import hu.peltafen.tablogreg.model.error.ErrorEnum
import hu.peltafen.tablogreg.model.error.ErrorHandler
import hu.peltafen.tablogreg.model.error.COMPANY_EMPTY_TEXT_ERROR
import hu.peltafen.tablogreg.view.loader.CompanyLoaderViewModel.CompanyLoaderAction

internal class ValidateCompanyLocalError60009(private val viewModel: CompanyLoaderViewModel) {
    fun run() {
        // The ERROR action carries whatever ErrorHandler.resolve returns for the local-error kind
        // combined with the empty-text error code.
        viewModel.callback.onAction(
            CompanyLoaderAction.ERROR,
            ErrorHandler.resolve(
                ErrorEnum.LOCAL_ERROR,
                COMPANY_EMPTY_TEXT_ERROR
            )
        )
    }

}
