/*
 * Reports UPDATE_PROGRESS with the download_background string resource just before the background
 * file is requested.
 */
package hu.peltafen.tablogreg.view.loader

import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.view.loader.CompanyLoaderViewModel.CompanyLoaderAction

    internal fun CompanyLoaderViewModel.validateCompanyDownloadBackground() {

        callback.onAction(CompanyLoaderAction.UPDATE_PROGRESS, R.string.download_background)

    }
