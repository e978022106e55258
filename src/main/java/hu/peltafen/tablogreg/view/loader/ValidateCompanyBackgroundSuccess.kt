/*
 * Sends BACKGROUND_SUCCESS to the callback once the background file has been written.
 */
package hu.peltafen.tablogreg.view.loader

import hu.peltafen.tablogreg.view.loader.CompanyLoaderViewModel.CompanyLoaderAction

    internal fun CompanyLoaderViewModel.validateCompanyBackgroundSuccess() {
        callback.onAction(CompanyLoaderAction.BACKGROUND_SUCCESS)
    }
