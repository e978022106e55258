/*
 * Holds the observable strings that the main screen binds to and turns clicks on its buttons into
 * MainAction values for the callback. updateDate fills time and date from the current clock, and
 * updateTextData refreshes the language name, welcome texts and company site from PreferenceHelper
 * and CompanyHelper. Neither runs by itself, so the owner has to call them, for example after a
 * language change, for the bound views to change.
 */
package hu.peltafen.tablogreg.view.main

import android.util.Log
import android.view.View
import androidx.databinding.ObservableField
import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.base.BaseViewModel
import hu.peltafen.tablogreg.base.interfaces.IBaseCallback
import hu.peltafen.tablogreg.model.helper.CompanyHelper
import hu.peltafen.tablogreg.model.helper.PreferenceHelper
import hu.peltafen.tablogreg.util.TimeUtils

private const val TAG = "MainViewModel"

class MainViewModel(private val callback: IMainCallback) : BaseViewModel() {

    val currentTime = ObservableField("")
    val currentDate = ObservableField("")
    val currentCompanySite = ObservableField("")
    val appVersion = ObservableField("")

    val welcomeTitle = ObservableField("")
    val welcomeDescription = ObservableField("")

    val language = ObservableField("")

    interface IMainCallback: IBaseCallback {

    }

    enum class MainAction {
        ERROR,
        UPDATE_UI,
        GUEST_LOGIN,
        GUEST_REGISTRATION,
        LANGUAGE_SELECTOR,
        SERVICE_MENU
    }

    /**
     * Both fields are formatted from one timestamp, so time and date always agree with each other.
     */
    fun updateDate() {
        val time = System.currentTimeMillis()
        currentTime.set(TimeUtils.toTime(time))
        currentDate.set(TimeUtils.toDotsDate(time))
    }

    /**
     * The texts are read per call, so calling this after a new language is stored picks up the
     * translated welcome title and description.
     */
    fun updateTextData() {
        language.set(PreferenceHelper.languageName)
        welcomeTitle.set(CompanyHelper.getTextForCode(CompanyHelper.WELCOME_TITLE))
        welcomeDescription.set(CompanyHelper.getTextForCode(CompanyHelper.WELCOME_DESCRIPTION))
        currentCompanySite.set(CompanyHelper.getCompanySite())
    }

    /**
     * Only GUEST_LOGIN, GUEST_REGISTRATION, LANGUAGE_SELECTOR and SERVICE_MENU are sent from here;
     * ids not listed are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.guest_login_action -> {
                Log.d("MainViewModel", "Guest login started.")
                callback.onAction(MainAction.GUEST_LOGIN)
            }
            R.id.guest_registration_action -> {
                Log.d("MainViewModel", "Guest registration started.")
                callback.onAction(MainAction.GUEST_REGISTRATION)
            }
            R.id.language_selector_action -> {
                Log.d("MainViewModel", "Language selector opened.")
                callback.onAction(MainAction.LANGUAGE_SELECTOR)
            }
            // Both service buttons open the same service menu.
            R.id.service_action, R.id.service_2_action -> {
                callback.onAction(MainAction.SERVICE_MENU)
            }
        }
    }

}
