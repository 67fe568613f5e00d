/*
 * Holds a user's extended profile read from JSON by Gson.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Key id fills ercApplicationId and fullAddress fills address; text fields default to empty
 * strings, and only address defaults to null.
 */
data class UserExtendedInfo(
    @SerializedName("id") val ercApplicationId: String = "",
    @SerializedName("email") val email: String = "",
    @SerializedName("accountERC") val accountErc: String = "",
    @SerializedName("fullAddress") val address: String? = null,
    @SerializedName("fullName") val fullName: String = "",
    @SerializedName("identityNumber") val identityNumber: String = "",
    @SerializedName("phoneNumber") val phoneNumber: String = ""
) : Serializable
