/*
 * The defaults give an empty, non-loading list until the first load sets state.
 */
package me.brilalia.vote.list

import me.brilalia.base.ViewState
import me.brilalia.usecases.models.VoteInfo

data class VoteListViewState(
    val isLoading: Boolean = false,
    val voteList: List<VoteInfo> = emptyList()
) : ViewState
