/*
 * Lists the screens an apartment list can be opened from, each tied to a string resource, and
 * parcels a value as its constant name.
 */
package me.brilalia.apartments.list

import android.os.Parcel
import android.os.Parcelable
import me.brilalia.R

enum class OpenFrom(
    val resId: Int
) : Parcelable {
    VOTING(R.string.voting_page),
    PROFILE(R.string.profile_page),
    FEED(R.string.feed_page),
    CREATE_POST(R.string.create_post_page),
    APARTMENTS(R.string.apartments_page),
    MENU(R.string.to_menu),
    PAYMENT_LIST(R.string.to_payment_list),
    OTHER(R.string.other_page);

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<OpenFrom> {
        override fun createFromParcel(parcel: Parcel): OpenFrom {
            // Reading depends on valueOf with the written name. A renamed constant throws
            // IllegalArgumentException, and a null string throws on !!.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<OpenFrom?> {
            return arrayOfNulls(size)
        }
    }
}
