/*
 * Reports UPDATE_PROGRESS with the check_background string resource, opening the background stage
 * of validation.
 */
package hu.peltafen.tablogreg.view.loader

import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.view.loader.CompanyLoaderViewModel.CompanyLoaderAction

    internal fun CompanyLoaderViewModel.validateCompanyCheckBackground() {

        callback.onAction(CompanyLoaderAction.UPDATE_PROGRESS, R.string.check_background)

    }
