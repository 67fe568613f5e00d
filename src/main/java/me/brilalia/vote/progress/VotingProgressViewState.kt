/*
 * Immutable screen state; the view model makes a new copy on each update.
 */
package me.brilalia.vote.progress

import me.brilalia.base.ViewState
import me.brilalia.usecases.models.ActiveQuestionnairesInfo

data class VotingProgressViewState(
    val isLoading: Boolean = false,
    val list: List<ActiveQuestionnairesInfo> = emptyList()
) : ViewState
