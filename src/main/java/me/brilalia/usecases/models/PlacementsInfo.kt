/*
 * Wraps a list of placements read by Gson from the data key, with an optional count.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PlacementsInfo(
        @SerializedName("count") val count: Int? = null,
        @SerializedName("data") val placements: List<PlacementInfo>
) : Serializable
