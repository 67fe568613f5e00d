/*
 * Immutable post record; authorImageUrl and title are nullable, while fileUrls has no default and
 * may be empty.
 */
package me.brilalia.feed.models

import java.util.Date

data class Post(
    val id: String,
    val authorName: String,
    val authorImageUrl: String?,
    val title: String?,
    val content: String,
    val fileUrls: List<String>,
    val nameOfFeed: String,
    val dateOfPublication: Date,
    val likesCount: Int,
    val isMeLiked: Boolean
)
