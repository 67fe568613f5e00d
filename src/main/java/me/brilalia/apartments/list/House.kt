/*
 * One address with its roles; every field is optional.
 */
package me.brilalia.apartments.list

data class House(
    val houseId: String? = null,
    val houseExtraId: Int? = null,
    val address: String? = null,
    val roles: List<Role>? = null
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var isExpanded = true
}
