/*
 * Gson-mapped house detail: id, extra id, address, and two optional lists of HouseRole and
 * ApartmentRole entries.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and absent keys
 * keep null or 0.
 */
data class HousesDetailInfo(
    @SerializedName("houseId")
    val houseId: String? = null,

    @SerializedName("houseExtraId")
    val houseExtraId: Int = 0,

    @SerializedName("address")
    val address: String? = null,

    @SerializedName("houseRoles")
    val houseRoles: List<HouseRole>? = null,

    @SerializedName("apartmentRoles")
    val apartmentRoles: List<ApartmentRole>? = null
): Serializable
