/*
 * Loads the vote's questions and apartments into state as soon as it is created, then drives the
 * voting flow. When Next is pressed, it checks that every question has an answer and shows either
 * a summary to confirm or the numbers of the unanswered questions. Confirming leads to choosing
 * apartments, whose selection flags are changed by copying them into new state. The sign screen
 * opens only when at least one apartment is selected.
 */
package me.brilalia.vote.vote

import me.brilalia.analytics.Analytics
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.usecases.GetQuestionsUseCase
import me.brilalia.usecases.models.Apartment
import me.brilalia.usecases.models.Question

class VoteViewModel(
    private val voteId: String,
    baseViewModelDependency: BaseViewModelDependency,
    private val analytics: Analytics,
    private val getQuestionsUseCase: GetQuestionsUseCase
) :
    BaseViewModel<VoteViewState, VoteAction>(baseViewModelDependency, VoteViewState()) {

    init {
        analytics.logEvent("voting_opened")
        loadQuestions(voteId)
    }

    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        // Copies the loading flag into state so the view can render it.
        setState { it.copy(isLoading = isLoading) }
    }

    fun onNextButtonClicked(items: List<Question>) {
        analytics.logEvent("voting_clicked_vote", Pair("id", voteId))
        // An empty list also passes this check, which leads to an empty summary.
        if (items.all { question -> question.answers.any { it.selected } }) {
            var message = ""
            items.forEachIndexed { index, question ->
                val answer = question.answers.filter { it.selected }
                    .map { it.name }
                    .lastOrNull() ?: ""
                // Adds a block such as "Вопрос 2: name\nВаш ответ: answer" for each question.
                message += "Вопрос ${index + 1}: ${question.name}\nВаш ответ: $answer\n\n"
            }
            analytics.logEvent("voting_shown_dialog", Pair("id", voteId))
            sendAction(VoteAction.ShowConfirmationDialog(message))
        } else {
            var message = "Вы не ответили на вопросы "
            items.forEachIndexed { index, question ->
                if (question.answers.none { it.selected }) {
                    // With questions 1 and 3 unanswered, this builds "...№1, №3, ". Cutting at the
                    // last comma then leaves "...№1, №3". This branch always adds at least one
                    // entry.
                    message = "${message}№${index + 1}, "
                }
            }
            sendAction(VoteAction.ShowInformationDialog(message.substringBeforeLast(",")))
        }
    }

    fun onConfirmButtonClicked() {
        val placements = viewState.value?.apartments
        // A missing list of apartments counts as none selected.
        if (placements?.any { it.selected } == true) {
            analytics.logEvent("voting_confirmed_apartment")
            // Sends the whole list, unselected entries included.
            sendAction(VoteAction.OpenSignScreen(placements))
        } else {
            sendAction(VoteAction.ShowApartmentNotSelectedDialog)
        }
    }

    fun onAllPlacementSelected(isChecked: Boolean) {
        setState { viewState ->
            val placements = viewState.apartments?.map {
                // Apartments that have already voted always stay unselected. Unchecking clears
                // every apartment.
                it.copy(selected = !it.voted && isChecked)
            }
            viewState.copy(apartments = placements)
        }
    }

    fun onPlacementSelected(apartment: Apartment, isChecked: Boolean) {
        setState { viewState ->
            val placements = viewState.apartments?.map {
                // Matches by id and replaces only that entry with a copy.
                if (it.id == apartment.id) it.copy(selected = isChecked) else it
            }
            viewState.copy(apartments = placements)
        }
    }

    fun onDialogConfirmed() {
        analytics.logEvent("voting_confirmed_dialog")
        sendAction(VoteAction.ShowApartmentChoose)
    }

    fun onDialogCanceled() {
        analytics.logEvent("voting_canceled_dialog")
    }

    private fun loadQuestions(voteId: String) {
        launchSafe {
            val result = getQuestionsUseCase(voteId)
            setState {
                it.copy(
                    questions = result.questions,
                    apartments = result.apartments
                )
            }
        }
    }
}
