/*
 * One filter option with an id, a full and a short name, and a selection flag.
 */
package me.brilalia.registry.main.model

data class FilterItem(
    val id: String,
    val name: String,
    val shortName: String,
    val isSelected: Boolean
)
