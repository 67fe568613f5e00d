/*
 * Immutable screen state: a loading flag and the accumulated list of feed posts.
 */
package me.brilalia.feed

import me.brilalia.base.ViewState
import me.brilalia.usecases.models.FeedPostInfo

data class FeedViewState(
    val isLoading: Boolean = false,
    val posts: List<FeedPostInfo> = emptyList()
) : ViewState
