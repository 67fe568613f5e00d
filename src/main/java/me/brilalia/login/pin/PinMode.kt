/*
 * Modes the PIN fragment receives as an argument; each constant is parcelled by its name.
 */
package me.brilalia.login.pin

import android.os.Parcel
import android.os.Parcelable

enum class PinMode : Parcelable {
    CREATE,
    ENTER_WITH_PIN,
    ENTER_WITH_BIOMETRIC;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<PinMode> {
        /**
         * valueOf throws for a string that matches no constant name.
         */
        override fun createFromParcel(parcel: Parcel): PinMode
                = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<PinMode?> = arrayOfNulls(size)
    }
}
