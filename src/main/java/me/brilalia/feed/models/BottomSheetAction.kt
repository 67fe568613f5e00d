/*
 * Plain data record pairing an integer id with a title and an icon resource id.
 */
package me.brilalia.feed.models

data class BottomSheetAction(
    val id: Int,
    val title: String,
    val iconResId: Int,
)
