/*
 * Carries a coordinate pair to Gson under the latitude and longitude keys.
 */
package me.brilalia.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both values are nullable, so either may be absent on its own.
 */
data class TastamatesRequest(
    @SerializedName("latitude")
    val latitude: Double?,

    @SerializedName("longitude")
    val longitude: Double?
): Serializable
