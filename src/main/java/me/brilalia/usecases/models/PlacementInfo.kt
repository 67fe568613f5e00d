/*
 * Describes a placement read by Gson from the id and shortName keys, and extends Selectable.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PlacementInfo(
        @SerializedName("id") val id: String? = null,
        @SerializedName("shortName") val shortName: String? = null
) : Selectable(), Serializable
