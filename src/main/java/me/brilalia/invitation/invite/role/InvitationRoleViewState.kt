/*
 * Screen state: a loading flag and the roles, which start empty until fetched.
 */
package me.brilalia.invitation.invite.role

import me.brilalia.base.ViewState
import me.brilalia.usecases.models.DictionaryInfo

data class InvitationRoleViewState(
  val isLoading: Boolean = false,
  val roles: List<DictionaryInfo> = emptyList(),
) : ViewState
