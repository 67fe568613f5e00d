/*
 * Holds an optional id and name pair, both defaulting to null.
 */
package me.brilalia.registry.detail.edit.models

data class MainStream(
    val id: String? = null,
    val name: String? = null
)
