/*
 * Holds one phone entry of an organisation, read by Gson: its type as text, its typeId and the
 * number.
 */
package me.brilalia.registry.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrganisationPhoneInfo(
    @SerializedName("type") val type: String,
    @SerializedName("typeId") val typeId: String,
    @SerializedName("number") val number: String
) : Serializable
