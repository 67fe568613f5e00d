/*
 * Loads the vote list and publishes it, together with the loading flag, as VoteListViewState. It
 * also logs analytics events when the screen opens and when an item is clicked. The first load and
 * pull-to-refresh both go through getVoteList.
 */
package me.brilalia.vote.list

import me.brilalia.analytics.Analytics
import me.brilalia.base.Action
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.base.manager.EnvironmentManager
import me.brilalia.usecases.GetVoteListUseCase
import me.brilalia.usecases.models.VoteInfo

class VoteListViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val analytics: Analytics,
    private val environmentManager: EnvironmentManager,
    private val getVoteListUseCase: GetVoteListUseCase
) : BaseViewModel<VoteListViewState, Action>(
    baseViewModelDependency = baseViewModelDependency,
    initialState = VoteListViewState()
) {

    /**
     * Copies the loading flag into the state so the fragment's refresh spinner follows it.
     */
    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        setState { copy(isLoading = isLoading) }
    }

    fun onViewCreated() {
        analytics.logEvent("voting_list_opened")
        getVoteList()
    }

    fun onListRefreshNeeded() {
        getVoteList()
    }

    /**
     * Items with a null id are not logged.
     */
    fun onItemClicked(voteInfo: VoteInfo) {
        voteInfo.id?.also {
            analytics.logEvent("voting_list_clicked_item", arrayOf("id" to it))
        }
    }

    private fun getVoteList() {
        launchSafe {
            // Author image URLs come relative to the current environment host
            val updatedVotes = getVoteListUseCase().map {
                // Prefixes each author image path with the environment value, and a null path
                // becomes the environment value alone. For example, environment E with path p
                // gives Ep.
                it.copy(
                    author = it.author.copy(
                        imageUrl = environmentManager.getEnvironment() + (it.author.imageUrl
                            ?: "")
                    )
                )
            }
            setState {
                copy(
                    voteList = updatedVotes
                )
            }
        }
    }
}
