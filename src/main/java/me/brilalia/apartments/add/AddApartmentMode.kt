/*
 * Parcelable enum for FULL or PART, written to a Parcel as its constant name and restored by
 * looking that name up.
 */
package me.brilalia.apartments.add

import android.os.Parcel
import android.os.Parcelable

enum class AddApartmentMode : Parcelable {
    FULL,
    PART;

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<AddApartmentMode> {
        /**
         * An unknown name makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<AddApartmentMode?> = arrayOfNulls(size)
    }
}
