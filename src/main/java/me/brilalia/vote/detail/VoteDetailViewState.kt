/*
 * Vote detail screen state; its defaults let it exist before the detail loads.
 */
package me.brilalia.vote.detail

import me.brilalia.base.ViewState
import me.brilalia.usecases.models.VoteDetailInfo

data class VoteDetailViewState(
    val isLoading: Boolean = false,
    val voteDetailInfo: VoteDetailInfo = VoteDetailInfo()
) : ViewState
