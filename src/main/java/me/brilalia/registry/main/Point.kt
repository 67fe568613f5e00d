/*
 * Pairs an id with a latitude and longitude position.
 */
package me.brilalia.registry.main

data class Point(
    val id: String,
    val latitude: Double,
    val longitude: Double
)
