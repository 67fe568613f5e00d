package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A role the user holds in one apartment of a house; every field may be missing.
 */
data class ApartmentRole(
    @SerializedName("apartmentId")
    val apartmentId: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("role")
    val role: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("type")
    val type: String? = null
) : Serializable
