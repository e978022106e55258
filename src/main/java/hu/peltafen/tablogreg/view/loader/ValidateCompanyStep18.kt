package hu.peltafen.tablogreg.view.loader

import hu.peltafen.tablogreg.model.error.ErrorEnum
import hu.peltafen.tablogreg.model.error.ErrorHandler
import hu.peltafen.tablogreg.view.loader.CompanyLoaderViewModel.CompanyLoaderAction

internal class ValidateCompanyStep18(private val viewModel: CompanyLoaderViewModel) {
    /**
     * Reports a LOCAL_ERROR tagged -60007, which differs from the codes of steps 21, 24 and 26.
     */
    fun run() {
        viewModel.callback.onAction(
            CompanyLoaderAction.ERROR,
            ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, -60007L)
        )
    }
}
