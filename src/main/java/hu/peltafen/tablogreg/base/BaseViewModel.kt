/*
 * Base view model whose subclasses must handle view clicks in onClick.
 */
package hu.peltafen.tablogreg.base

import android.view.View

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel() {
    abstract fun onClick(v: View)
}
