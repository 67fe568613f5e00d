/*
 * Immutable screen state; defaults mean not loading and no invitations until updated.
 */
package me.brilalia.invitation.list

import me.brilalia.base.ViewState
import me.brilalia.invitation.usecases.models.InvitationInfo

data class InvitationListViewState(
    val isLoading: Boolean = false,
    val invitations: List<InvitationInfo> = emptyList()
) : ViewState
