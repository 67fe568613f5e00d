/*
 * Holds one apartment tile's data; every field may be null.
 */
package me.brilalia.apartments.list

data class Role(
    val apartmentId: String? = null,
    val name: String? = null,
    val role: String? = null,
    val status: String? = null
)
