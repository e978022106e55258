/*
 * Sends an ERROR action carrying a resolved local error to the view model's callback.
 */
package hu.peltafen.tablogreg.view.loader

import hu.peltafen.tablogreg.model.error.ErrorEnum
import hu.peltafen.tablogreg.model.error.ErrorHandler
import hu.peltafen.tablogreg.model.error.COMPANY_MISSING_LOGO_ERROR
import hu.peltafen.tablogreg.view.loader.CompanyLoaderViewModel.CompanyLoaderAction

class ValidateCompanyLocalError60002 constructor(
    private val viewModel: CompanyLoaderViewModel

) {

    /**
     * The error is resolved afresh from ErrorEnum.LOCAL_ERROR and COMPANY_MISSING_LOGO_ERROR on
     * every call.
     */
    fun run() {
        viewModel.callback.onAction(CompanyLoaderAction.ERROR, ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, COMPANY_MISSING_LOGO_ERROR))
    }
}
