/*
 * Holds the form state for one registration step: the current page, both page visibilities and
 * five text fields bound to the inputs. Clicks on next, back and the page counters become BACK or
 * FORWARD through the callback, and FORWARD is raised only after checkInput passes. checkInput
 * reports an empty field itself, so callers act only on a true result.
 */
package hu.peltafen.tablogreg.view.guestreg

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.base.BaseViewModel
import hu.peltafen.tablogreg.base.interfaces.IBaseCallback
import hu.peltafen.tablogreg.model.error.ErrorEnum
import hu.peltafen.tablogreg.model.error.ErrorHandler
import hu.peltafen.tablogreg.model.error.LOCAL_GUEST_REG_EMPTY_FIELD

/**
 * Guest registration view model
 */
class GuestRegistrationViewModel(private val callback: IGuestRegistrationCallback) :
    BaseViewModel() {

    /**
     * Set by the fragment's initLayout. Page 1 makes checkInput validate first name, last name and
     * company; any other value passes validation.
     */
    var currentPage = 1
    /**
     * Both pages stay GONE until initLayout makes one of them visible.
     */
    val page1Visibility = ObservableInt(View.GONE)
    val page2Visibility = ObservableInt(View.GONE)

    /**
     * Data binding: first name
     */
    val firstname = ObservableField<String>("")

    /**
     * Data binding: last name
     */
    val lastname = ObservableField<String>("")

    /**
     * Data binding: company
     */
    val company = ObservableField<String>("")

    /**
     * Data binding: host
     */
    val host = ObservableField<String>("")

    /**
     * Data binding: comment
     */
    val comment = ObservableField<String>("")

    override fun onClick(v: View) {

        when (v.id) {

            R.id.reg_input_next_action -> {
                if (checkInput()) {
                    callback.onAction(GuestRegistrationAction.FORWARD)
                }
            }

            R.id.back_action -> callback.onAction(GuestRegistrationAction.BACK)

            // Tapping the counter of the page already shown does nothing; counter 1 on page 2 goes
            // back, and counter 2 on page 1 works like the next button.
            R.id.page_counter_1 -> {
                if (currentPage == 2)
                    callback.onAction(GuestRegistrationAction.BACK)
            }
            R.id.page_counter_2 -> {
                if (currentPage == 1)
                    if (checkInput())
                        callback.onAction(GuestRegistrationAction.FORWARD)
            }
        }
    }

    /**
     * On page 1, the first empty field among first name, last name and company (null counts as
     * empty) triggers a single ERROR with LOCAL_GUEST_REG_EMPTY_FIELD, and the method returns
     * false. For example, a filled first name with an empty last name gives one error and false.
     * Page 2 returns true with no checks.
     */
    fun checkInput(): Boolean {
        if (currentPage == 1) {
            if (firstname.get().isNullOrEmpty()) {
                callback.onAction(
                    GuestRegistrationAction.ERROR,
                    ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, LOCAL_GUEST_REG_EMPTY_FIELD)
                )
            } else if (lastname.get().isNullOrEmpty()) {
                callback.onAction(
                    GuestRegistrationAction.ERROR,
                    ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, LOCAL_GUEST_REG_EMPTY_FIELD)
                )
            } else if (company.get().isNullOrEmpty()) {
                callback.onAction(
                    GuestRegistrationAction.ERROR,
                    ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, LOCAL_GUEST_REG_EMPTY_FIELD)
                )
            }
        }
        if (currentPage == 1) {
            if (firstname.get().isNullOrEmpty()) {
                return false
            }
            if (lastname.get().isNullOrEmpty()) {
                return false
            }
            if (company.get().isNullOrEmpty()) {
                return false
            }
        }
        return true
    }

    fun sendGuestData() {
    }

    /**
     * Interface of class GuestRegistrationViewModel
     */
    interface IGuestRegistrationCallback : IBaseCallback

    /** @suppress */
    enum class GuestRegistrationAction {
        ERROR,
        BACK,
        FORWARD,
        /**
         * Raised only by SocketReceiveRunnable, with the GuestResponse payload as data.
         */
        SEND_SUCCESS
    }
}
