/*
 * Pairs an integer id with a text label.
 */
package me.brilalia.registry.main.model

data class YesNo(
    val id: Int,
    val text: String
)
