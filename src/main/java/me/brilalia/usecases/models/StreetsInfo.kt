/*
 * Holds the street list from the key data and a count; both have defaults (null and zero) when
 * built in Kotlin.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StreetsInfo(
    @SerializedName("data")
    val streets: List<StreetInfo>? = null,
    @SerializedName("count")
    val count: Int = 0
) : Serializable
