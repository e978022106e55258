package hu.peltafen.tablogreg.view.controller

import android.view.View
import hu.peltafen.tablogreg.base.BaseViewModel
import hu.peltafen.tablogreg.model.data.GuestQrRegistration
import hu.peltafen.tablogreg.model.data.GuestRegistration

class GuestViewModel : BaseViewModel() {

    var qrRegistration: Boolean = false

    val guest:GuestRegistration?
        get() = _guest
    private var _guest: GuestRegistration? = null

    val guestQr:GuestQrRegistration?
        get() = _guestQr
    private var _guestQr: GuestQrRegistration? = null
    private var companyId:Long? = null

    /**
     * Call this before any setter. While both registrations are null, the setters' safe calls drop
     * their values silently.
     */
    fun init() {
        qrRegistration = false
        _guest = GuestRegistration().also { it.selectedCompany = companyId }
        _guestQr = GuestQrRegistration().also { it.selectedCompany = companyId }
        companyId = null
    }

    /**
     * Only the QR registration receives the id. This also switches qrRegistration on until init()
     * or clearGuest() runs.
     */
    fun setId(id:Long) {
        qrRegistration = true
        _guestQr?.id = id
    }

    fun setFirstName(n:String) {
        _guest?.firstName = n
        _guestQr?.firstName = n
    }

    fun setLastName(n:String) {
        _guest?.lastName = n
        _guestQr?.lastName = n
    }

    fun setCompany(n:String) {
        _guest?.representedCompany = n
        _guestQr?.representedCompany = n
    }

    fun setHost(n:String) {
        _guest?.host = n
        _guestQr?.host = n
    }

    fun setComment(n:String) {
        _guest?.comment = n
        _guestQr?.comment = n
    }

    /**
     * A null id is stored as -1 in both registrations. The id is also kept for the next init(),
     * which hands it to the new registrations once (the office is chosen before page 1 resets the guest).
     */
    fun setCompanyId(c:Long?) {
        companyId = c
        _guest?.selectedCompany = c ?: -1
        _guestQr?.selectedCompany = c ?: -1
    }

    /**
     * After this, every setter is a no-op until init() is called again.
     */
    fun clearGuest() {
        qrRegistration = false
        _guest = null
        _guestQr = null
    }

    override fun onClick(v: View) {

    }
}
