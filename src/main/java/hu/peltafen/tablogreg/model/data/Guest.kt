/*
 * Carries a guest's names, optional company and two registration flags, and lets Android pass it
 * between components as a Parcelable. writeToParcel and Creator must keep the same field order.
 */
package hu.peltafen.tablogreg.model.data

import android.os.Parcel
import android.os.Parcelable

data class Guest(
    val id: Long,
    val firstName: String = "",
    val lastName: String = "",
    val companyName: String?,
    val completedRegistration: Boolean = false,
    val acceptedAgreements: Boolean = false
) : Parcelable {

    class Creator : Parcelable.Creator<Guest> {
        override fun createFromParcel(parcel: Parcel): Guest {
            // Reads fields in exactly the order writeToParcel wrote them; both name strings are
            // asserted non-null, while companyName may come back null.
            return Guest(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0 // int to boolean
            )
        }

        override fun newArray(size: Int): Array<Guest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Guest> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(this.firstName)
        parcel.writeString(this.lastName)
        parcel.writeString(this.companyName)
        // Booleans travel as ints, 1 for true and 0 for false; reading treats any non-zero value
        // as true.
        parcel.writeInt(if (this.completedRegistration) 1 else 0) // boolan to int
        parcel.writeInt(if (this.acceptedAgreements) 1 else 0) // boolan to int
    }
}
