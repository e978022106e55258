/*
 * Holds the view model it is given and does nothing until run(), which reports
 * COMPANY_MISSING_S_COLOR_ERROR to the loader's callback as an ERROR action.
 */
package hu.peltafen.tablogreg.view.loader

import hu.peltafen.tablogreg.model.error.ErrorEnum
import hu.peltafen.tablogreg.model.error.ErrorHandler
import hu.peltafen.tablogreg.model.error.COMPANY_MISSING_S_COLOR_ERROR
import hu.peltafen.tablogreg.view.loader.CompanyLoaderViewModel.CompanyLoaderAction

internal class ValidateCompanyLocalError60007(private val viewModel: CompanyLoaderViewModel) {
    /**
     * Reports a LOCAL_ERROR tagged -60007, which differs from the codes -60008, -60009 and -60010.
     */
    fun run() {
        // ErrorHandler.resolve runs on every call, so each run() sends the callback a freshly
        // resolved error.
        viewModel.callback.onAction(
            CompanyLoaderAction.ERROR,
            ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, COMPANY_MISSING_S_COLOR_ERROR)
        )
    }
}
