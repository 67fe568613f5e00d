/*
 * Serializable holder of apartment and house ids with their display strings; it has no JSON key
 * annotations, and every field defaults to null.
 */
package me.brilalia.usecases.models

import java.io.Serializable

data class AddressFullInfo(
    val apartmentId: String? = null,
    val houseId: String? = null,
    val cityName: String? = null,
    val houseAddress: String? = null,
    val apartmentAddress: String? = null,
    val type: String? = null
) : Serializable
