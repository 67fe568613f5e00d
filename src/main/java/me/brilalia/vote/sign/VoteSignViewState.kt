/*
 * Holds only the loading flag, which VoteSignViewModel.handleLoading sets.
 */
package me.brilalia.vote.sign

import me.brilalia.base.ViewState

data class VoteSignViewState(val isLoading: Boolean = false) : ViewState
