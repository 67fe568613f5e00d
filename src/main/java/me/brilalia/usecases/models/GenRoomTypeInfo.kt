/*
 * Holds three optional strings that Gson reads from JSON keys apartment, parking and
 * nonResidentialPremises, the last stored as nonResidential.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GenRoomTypeInfo(
    @SerializedName("apartment")
        val apartment: String? = null,
    @SerializedName("parking")
        val parking: String? = null,
    @SerializedName("nonResidentialPremises")
        val nonResidential: String? = null,
) : Serializable
