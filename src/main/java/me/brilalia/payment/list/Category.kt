/*
 * Lists the payment categories and makes them Parcelable by writing only the constant's name.
 */
package me.brilalia.payment.list

import android.os.Parcel
import android.os.Parcelable

enum class Category : Parcelable {
    FOR_OSI,
    RESIDENT_OWNER,
    OTHER;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            // Reading back goes through valueOf, so a null string or a name not in the enum
            // throws.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }
}
