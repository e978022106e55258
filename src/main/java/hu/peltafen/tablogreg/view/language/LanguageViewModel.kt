package hu.peltafen.tablogreg.view.language

import android.view.View
import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.base.BaseViewModel
import hu.peltafen.tablogreg.base.interfaces.IBaseCallback

/**
 * Nyelvválasztó nézet adatmodellje
 *
 * @property callback ViewModel eseményeknek a kezelésére szolgáló callback interfész
 */
class LanguageViewModel(private val callback: ILanguageCallback): BaseViewModel() {
    /**
     * Interfész a ViewModel eseményeinek a kezelésére
     */
    interface ILanguageCallback: IBaseCallback {}

    /**
     * Nyelvválasztó nézet eseményei
     */
    enum class LanguageAction {
        CLOSE
    }

    /**
     * Only a click on the container closes the selector; clicks on any other view do nothing.
     */
    override fun onClick(v: View) = when(v.id) {
        R.id.container -> callback.onAction(LanguageAction.CLOSE)
        else -> {}
    }
}
