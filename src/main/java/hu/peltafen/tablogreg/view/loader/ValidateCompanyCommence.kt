/*
 * Sends VALIDATION_COMMENCE to the callback as the first step of each validation run.
 */
package hu.peltafen.tablogreg.view.loader

import hu.peltafen.tablogreg.view.loader.CompanyLoaderViewModel.CompanyLoaderAction

    internal fun CompanyLoaderViewModel.validateCompanyCommence() {

        callback.onAction(CompanyLoaderAction.VALIDATION_COMMENCE)

    }
