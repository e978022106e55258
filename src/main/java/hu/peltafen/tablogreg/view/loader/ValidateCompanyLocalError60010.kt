/*
 * Wraps a view model. On run(), it resolves COMPANY_MISSING_TEXT_ERROR as a LOCAL_ERROR and sends
 * it to the view model's callback as an ERROR action.
 */
package hu.peltafen.tablogreg.view.loader

import hu.peltafen.tablogreg.model.error.ErrorEnum
import hu.peltafen.tablogreg.model.error.ErrorHandler
import hu.peltafen.tablogreg.model.error.COMPANY_MISSING_TEXT_ERROR
import hu.peltafen.tablogreg.view.loader.CompanyLoaderViewModel.CompanyLoaderAction

internal class ValidateCompanyLocalError60010(private val viewModel: CompanyLoaderViewModel) {
    /**
     * Reports a LOCAL_ERROR with code -60010, which differs from -60007, -60008 and -60009 in the
     * other error steps.
     */
    fun run() {
        // ErrorHandler.isCompanyDataError counts this code as company data, as ModelTest checks,
        // so it is treated apart from network errors.
        viewModel.callback.onAction(
            CompanyLoaderAction.ERROR,
            ErrorHandler.resolve(
                ErrorEnum.LOCAL_ERROR,
                COMPANY_MISSING_TEXT_ERROR
            )
        )
    }

}
