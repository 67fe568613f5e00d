/*
 * Screen state for the post detail: a loading flag plus the loaded post.
 */
package me.brilalia.feed

import me.brilalia.base.ViewState
import me.brilalia.usecases.models.FeedDetailInfo

data class FeedDetailViewState(
    val isLoading: Boolean = false,
    val feedDetail: FeedDetailInfo = FeedDetailInfo()
) : ViewState
