/*
 * Screen state for voting. Questions and apartments stay null until loadQuestions fills them.
 */
package me.brilalia.vote.vote

import me.brilalia.base.ViewState
import me.brilalia.usecases.models.Apartment
import me.brilalia.usecases.models.Question

data class VoteViewState(
    val isLoading: Boolean = false,
    val questions: List<Question>? = null,
    val apartments: List<Apartment>? = null,
) : ViewState
