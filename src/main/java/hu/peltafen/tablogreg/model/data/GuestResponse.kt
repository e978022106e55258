/*
 * Pairs a guest with an optional host so both can cross Android component boundaries as one
 * Parcelable, handing each part to its own parcel code.
 */
package hu.peltafen.tablogreg.model.data

import android.os.Parcel
import android.os.Parcelable

data class GuestResponse(
    val host: Host?,
    val guest: Guest
): Parcelable {

    class Creator : Parcelable.Creator<GuestResponse> {
        override fun createFromParcel(parcel: Parcel): GuestResponse {
            // A leading int flags whether a host follows; the guest is read after it, matching the
            // order writeToParcel uses.
            return GuestResponse(
                if (parcel.readInt() != 0) Host.CREATOR.createFromParcel(parcel) else null,
                Guest.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<GuestResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GuestResponse> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copied into a local so the null check smart-casts.
        val notNullHost = this.host
        if (notNullHost != null) {
            parcel.writeInt(1)
            notNullHost.writeToParcel(parcel, 0)
        } else
            parcel.writeInt(0)

        this.guest.writeToParcel(parcel, 0)
    }
}
