/*
 * Runs when the pending update's background is null or empty. It sends ERROR with ErrorHandler's
 * result for LOCAL_ERROR and COMPANY_MISSING_BACKGROUND_ERROR.
 */
package hu.peltafen.tablogreg.view.loader

import hu.peltafen.tablogreg.model.error.ErrorEnum
import hu.peltafen.tablogreg.model.error.ErrorHandler
import hu.peltafen.tablogreg.model.error.COMPANY_MISSING_BACKGROUND_ERROR
import hu.peltafen.tablogreg.view.loader.CompanyLoaderViewModel.CompanyLoaderAction

    internal fun CompanyLoaderViewModel.validateCompanyLocalError60004() {
        callback.onAction(CompanyLoaderAction.ERROR, ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, COMPANY_MISSING_BACKGROUND_ERROR))
    }
