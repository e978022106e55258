/*
 * Holds a host's first and last name and parcels them as two strings, which Creator reads back in
 * the same order.
 */
package hu.peltafen.tablogreg.model.data

import android.os.Parcel
import android.os.Parcelable

data class Host(
    val firstName: String,
    val lastName: String
) : Parcelable {

    class Creator : Parcelable.Creator<Host> {
        /**
         * Both names are asserted non-null, so a parcel holding a null string here throws a
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): Host {
            return Host(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Host?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Host> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.firstName)
        parcel.writeString(this.lastName)
    }
}
