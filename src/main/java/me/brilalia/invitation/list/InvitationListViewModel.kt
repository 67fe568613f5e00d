/*
 * Loads the invitations once, when the view model is created, and publishes them together with a
 * loading flag in the screen's view state.
 */
package me.brilalia.invitation.list

import me.brilalia.base.Action
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.invitation.usecases.GetInvitationsUseCase

class InvitationListViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val getInvitationsUseCase: GetInvitationsUseCase
) : BaseViewModel<InvitationListViewState, Action>(baseViewModelDependency, InvitationListViewState()) {

    init {
        getInvitations()
    }

    /**
     * Copies the loading flag given to the base class into the view state, where the fragment
     * reads it.
     */
    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        setState { copy(isLoading = isLoading) }
    }

    private fun getInvitations() {
        launchSafe {
            val invitations = getInvitationsUseCase()
            setState { copy(invitations = invitations) }
        }
    }
}
