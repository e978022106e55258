/*
 * Reports UPDATE_PROGRESS with the check_colors string resource before the primary and secondary
 * colors are checked.
 */
package hu.peltafen.tablogreg.view.loader

import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.view.loader.CompanyLoaderViewModel.CompanyLoaderAction

    internal fun CompanyLoaderViewModel.validateCompanyCheckColors() {

        callback.onAction(CompanyLoaderAction.UPDATE_PROGRESS, R.string.check_colors)

    }
