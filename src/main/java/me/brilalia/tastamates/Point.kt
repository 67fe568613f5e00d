/*
 * Immutable value pairing an integer id with latitude and longitude.
 */
package me.brilalia.tastamates

data class Point(
    val id: Int,
    val latitude: Double,
    val longitude: Double,
)
