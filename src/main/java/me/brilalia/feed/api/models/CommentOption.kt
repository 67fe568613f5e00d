/*
 * Plain data holder for one option: a numeric id, a display name and a color stored as an Int.
 */
package me.brilalia.feed.api.models

data class CommentOption(
        val id: Int,
        val name: String,
        val color: Int
)
