/*
 * Extension on CompanyLoaderViewModel that reports COMPANY_UNAVAILABLE_BACKGROUND_ERROR as a
 * LOCAL_ERROR; it sends the same action and resolved error as validateCompanyLocalError60005.
 */
package hu.peltafen.tablogreg.view.loader

import hu.peltafen.tablogreg.model.error.ErrorEnum
import hu.peltafen.tablogreg.model.error.ErrorHandler
import hu.peltafen.tablogreg.model.error.COMPANY_UNAVAILABLE_BACKGROUND_ERROR
import hu.peltafen.tablogreg.view.loader.CompanyLoaderViewModel.CompanyLoaderAction

    internal fun CompanyLoaderViewModel.validateCompanyLocalError60005Again() {

        // Resolves local error -60005L through ErrorHandler and passes the result on.
        callback.onAction(CompanyLoaderAction.ERROR, ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, COMPANY_UNAVAILABLE_BACKGROUND_ERROR))
    }
