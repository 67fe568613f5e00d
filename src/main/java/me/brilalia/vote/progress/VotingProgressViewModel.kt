/*
 * Starts loading active questionnaires as soon as the view model is created and turns each outcome
 * into state or an action. Loading changes flow into the view state through handleLoading. A 400
 * HTTP error becomes ShowNotOrganizer, and an empty result becomes ShowNoActiveVoting.
 */
package me.brilalia.vote.progress

import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.usecases.GetActiveQuestionnaires
import retrofit2.HttpException

class VotingProgressViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val getActiveQuestionnaires: GetActiveQuestionnaires
) : BaseViewModel<VotingProgressViewState, VotingProgressAction>(
    baseViewModelDependency,
    initialState = VotingProgressViewState()
) {
    init {
        getActiveQuestionnaires()
    }

    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        // copy keeps the current list and changes only the flag.
        setState { copy(isLoading = isLoading) }
    }

    override fun handleGeneralError(e: Throwable) {
        super.handleGeneralError(e)
        // A 400 response means the user is not an organizer
        if (e is HttpException && e.code() == 400) {
            sendAction(VotingProgressAction.ShowNotOrganizer)
        }
    }

    private fun getActiveQuestionnaires() = launchSafe {
        val list = getActiveQuestionnaires.invoke()
        // An empty result sends an action and skips setState, so the state keeps its previous
        // list.
        if (list.isEmpty()) {
            sendAction(VotingProgressAction.ShowNoActiveVoting)
        } else {
            setState { copy(list = list) }
        }
    }
}
