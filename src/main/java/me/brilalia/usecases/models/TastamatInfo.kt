/*
 * Holds one tastamat location read from JSON by Gson.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Key buildingShort fills building; the LocalizedInfo fields default to an empty LocalizedInfo
 * rather than null, and distance stays text.
 */
data class TastamatInfo(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("index") val index: String? = null,
    @SerializedName("buildingShort") val building: LocalizedInfo = LocalizedInfo(),
    @SerializedName("address") val address: LocalizedInfo = LocalizedInfo(),
    @SerializedName("description") val description: LocalizedInfo = LocalizedInfo(),
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("longitude") val longitude: Double? = null,
    @SerializedName("distance") val distance: String? = null
) : Serializable
