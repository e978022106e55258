/*
 * Describes one company site and makes it Parcelable by writing its eleven fields in a fixed order
 * and reading them back in the same order.
 */
package hu.peltafen.tablogreg.model.data

import android.os.Parcel
import android.os.Parcelable

data class CompanySite(
    val id: Long,
    val address: String,
    val zip: String,
    val country: String,
    val city: String,
    val companyId: Long,
    val name: String,
    val isPublic: Boolean,
    val isAbleToInvite: Boolean,
    val isOutsideGate: Boolean,
    val isParkingAvailable: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel exactly. Adding or reordering a field on one
     * side only misaligns every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(address)
        parcel.writeString(zip)
        parcel.writeString(country)
        parcel.writeString(city)
        parcel.writeLong(companyId)
        parcel.writeString(name)
        // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isPublic) 1 else 0)
        parcel.writeInt(if (isAbleToInvite) 1 else 0)
        parcel.writeInt(if (isOutsideGate) 1 else 0)
        parcel.writeInt(if (isParkingAvailable) 1 else 0)
    }

    /**
     * Android finds the creator through a static CREATOR field, which naming the companion CREATOR
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<CompanySite> {
        override fun createFromParcel(parcel: Parcel): CompanySite {
            // The !! assertions never fail on a parcel this class wrote, because every string it
            // writes comes from a non-null property.
            return CompanySite(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<CompanySite?> {
            return arrayOfNulls(size)
        }
    }

}
