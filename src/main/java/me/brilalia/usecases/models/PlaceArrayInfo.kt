/*
 * Describes a place and formats it as display text.
 */
package me.brilalia.usecases.models

import java.io.Serializable

data class PlaceArrayInfo(
    val apartmentId: String? = null,
    val cityName: String? = null,
    val houseAddress: String? = null,
    val apartmentAddress: String? = null) : Serializable {

    override fun toString(): String {
        // With no apartmentId only the city shows; null parts print as the text "null", e.g. "A,
        // B, null".
        return if (apartmentId == null) {
            cityName.toString()
        } else {
            "$cityName, $houseAddress, $apartmentAddress"
        }
    }
}
