/*
 * Pairs an id with a display name; equality compares both fields.
 */
package me.brilalia.feed.models

data class BottomSheetComplain(
    val id: String,
    val name: String,
)
