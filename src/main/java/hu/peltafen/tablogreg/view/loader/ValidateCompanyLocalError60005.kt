/*
 * Runs when the downloaded background file cannot be written to disk. It sends ERROR with
 * ErrorHandler's result for LOCAL_ERROR and COMPANY_UNAVAILABLE_BACKGROUND_ERROR.
 */
package hu.peltafen.tablogreg.view.loader

import hu.peltafen.tablogreg.model.error.ErrorEnum
import hu.peltafen.tablogreg.model.error.ErrorHandler
import hu.peltafen.tablogreg.model.error.COMPANY_UNAVAILABLE_BACKGROUND_ERROR
import hu.peltafen.tablogreg.view.loader.CompanyLoaderViewModel.CompanyLoaderAction

    internal fun CompanyLoaderViewModel.validateCompanyLocalError60005() {
        callback.onAction(CompanyLoaderAction.ERROR, ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, COMPANY_UNAVAILABLE_BACKGROUND_ERROR))
    }
