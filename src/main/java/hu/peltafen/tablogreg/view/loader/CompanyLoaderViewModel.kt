package hu.peltafen.tablogreg.view.loader

import android.view.View

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope

import hu.peltafen.tablogreg.base.BaseViewModel
import hu.peltafen.tablogreg.base.interfaces.IBaseCallback

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CompanyLoaderViewModel(val callback: ICompanyLoaderCallback) : BaseViewModel() {

    // Live data

    val progressLabel = ObservableField<String>("")

    // Actions

    enum class CompanyLoaderAction {
        // Events sent through callback.onAction; some carry an extra argument, others none.
        ERROR,
        FORWARD,
        VALIDATION_COMMENCE,
        LOGO_SUCCESS,
        BACKGROUND_SUCCESS,
        COLORS_SUCCESS,
        LANGUAGE_SUCCESS,
        TEXT_SUCCESS,
        UPDATE_PROGRESS
    }

    override fun onClick(v: View) {
    }

    // Actions

    fun validateCompany() {
        // Runs on Dispatchers.Default, off the main thread; viewModelScope cancels this job when
        // the view model is cleared.
        viewModelScope.launch(Dispatchers.Default) {
            validateCompanyBlock(this@CompanyLoaderViewModel)
        }
    }

    // Interfaces

    interface ICompanyLoaderCallback : IBaseCallback {

    }

}
