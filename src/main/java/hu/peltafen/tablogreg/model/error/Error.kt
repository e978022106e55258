/*
 * Makes the error message and numeric code Parcelable so an Error can be handed between Android
 * components unchanged.
 */
package hu.peltafen.tablogreg.model.error

import android.os.Parcel
import android.os.Parcelable

/**
 * Egyéni hibaobjektum, amely tartalmazza a hibakódot, valamint a localizációt követően lekérdezhető hibaleírást.
 */
data class Error(val message: String, val code: Long) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeLong(code)
    }

    companion object CREATOR : Parcelable.Creator<Error> {
        /**
         * The string is read before the long, matching writeToParcel; a null message in the parcel
         * throws at the !! assertion.
         */
        override fun createFromParcel(parcel: Parcel) = Error(parcel.readString()!!, parcel.readLong())
        override fun newArray(size: Int): Array<Error?> = arrayOfNulls(size)
    }
}
