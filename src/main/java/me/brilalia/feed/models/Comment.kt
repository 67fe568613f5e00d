/*
 * Immutable comment record; data-class equality compares every field, counts and flags included.
 */
package me.brilalia.feed.models

import java.util.Date

data class Comment(
    val commentId: String,
    val repliedCommentId: String? = null,
    val repliedCommentAuthor: String? = null,
    val dateOfPublication: Date,
    val isMyComment: Boolean,
    val authorName: String,
    val authorImageUrl: String,
    val messageType: String,
    val text: String,
    val file: String?,
    val isEdited: Boolean,
    val likesCount: Int,
    val isMeLiked: Boolean,
)
