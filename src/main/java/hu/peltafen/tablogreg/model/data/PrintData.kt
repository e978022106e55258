/*
 * Bundles a PDF string with a registration token as a Parcelable so the pair can be passed between
 * Android components.
 */
package hu.peltafen.tablogreg.model.data

import android.os.Parcel
import android.os.Parcelable

data class PrintData(val pdf: String, val regAppToken: String) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pdf)
        parcel.writeString(regAppToken)
    }

    companion object CREATOR : Parcelable.Creator<PrintData> {
        /**
         * Reads must follow the order in writeToParcel, or the two strings would come back
         * swapped.
         */
        override fun createFromParcel(parcel: Parcel) = PrintData(parcel.readString()!!, parcel.readString()!!)
        override fun newArray(size: Int): Array<PrintData?> = arrayOfNulls(size)
    }
}
