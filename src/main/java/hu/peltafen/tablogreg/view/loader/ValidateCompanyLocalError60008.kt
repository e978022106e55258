/*
 * Wraps a view model. On run(), it resolves COMPANY_EMPTY_LANGUAGES_ERROR as a LOCAL_ERROR through
 * ErrorHandler and sends the result to the view model's callback as an ERROR action.
 */
package hu.peltafen.tablogreg.view.loader

import hu.peltafen.tablogreg.model.error.ErrorEnum
import hu.peltafen.tablogreg.model.error.ErrorHandler
import hu.peltafen.tablogreg.model.error.COMPANY_EMPTY_LANGUAGES_ERROR
import hu.peltafen.tablogreg.view.loader.CompanyLoaderViewModel.CompanyLoaderAction

internal class ValidateCompanyLocalError60008(private val viewModel: CompanyLoaderViewModel) {
    /**
     * Reports a LOCAL_ERROR with code -60008, distinct from -60007, -60009 and -60010 in the other
     * error steps.
     */
    fun run() {
        // Nothing is returned; a caller learns of the error only through the callback's onAction.
        viewModel.callback.onAction(
            CompanyLoaderAction.ERROR,
            ErrorHandler.resolve(
                ErrorEnum.LOCAL_ERROR,
                COMPANY_EMPTY_LANGUAGES_ERROR
            )
        )
    }

}
