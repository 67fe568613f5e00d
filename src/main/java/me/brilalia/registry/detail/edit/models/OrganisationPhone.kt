/*
 * Pairs an optional PhoneType with a number string, both defaulting to null.
 */
package me.brilalia.registry.detail.edit.models

data class OrganisationPhone(
    val type: PhoneType? = null,
    val number: String? = null
)
