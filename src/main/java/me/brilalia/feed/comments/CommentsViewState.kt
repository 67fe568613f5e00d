/*
 * Immutable state for a comments screen; every field has a default, so updates go through copy().
 */
package me.brilalia.feed.comments

import me.brilalia.base.ViewState
import me.brilalia.feed.models.Comment
import me.brilalia.feed.models.Post

data class CommentsViewState(
    val isLoading: Boolean = false,
    val post: Post? = null,
    val comments: List<Comment> = emptyList(),
    val repliedComment: Comment? = null,
) : ViewState
