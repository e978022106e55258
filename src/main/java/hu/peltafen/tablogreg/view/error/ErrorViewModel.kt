/*
 * Holds bindable state for an error screen (cause text, reconnect button visibility and label, the
 * current error as LiveData and a map of error texts) and passes taps on the service menu control
 * to the callback.
 */
package hu.peltafen.tablogreg.view.error

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.base.BaseViewModel
import hu.peltafen.tablogreg.base.interfaces.IBaseCallback
import hu.peltafen.tablogreg.model.error.Error

class ErrorViewModel(private val callback : IErrorCallback) : BaseViewModel(){


    enum class ErrorAction{
        SERVICE_MENU, LANG_SELECTED
    }

    val cause = ObservableField<String>("")

    val reconnectVisibility = ObservableInt(View.VISIBLE)
    val reconnectLabel = ObservableField<String>("")

    val error = MutableLiveData<Error>()

    val multiLanguageError = HashMap<String, String>()


    /**
     * Only the service menu id is matched; taps on any other view do nothing.
     */
    override fun onClick(v: View) {
        when(v.id){
            R.id.service_menu_action  -> { callback.onAction(ErrorAction.SERVICE_MENU)}
        }
    }

    interface IErrorCallback : IBaseCallback

}
