/*
 * A city together with its optional list of houses, as parsed from JSON; both fields may be null.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddressDetailInfo(
    @SerializedName("city")
    val city: String? = null,

    @SerializedName("houses")
    val houses: List<HousesDetailInfo>? = null
) : Serializable
