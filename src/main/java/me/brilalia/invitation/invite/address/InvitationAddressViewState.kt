/*
 * Screen state holding a loading flag and flattened address rows, which start false and empty.
 */
package me.brilalia.invitation.invite.address

import me.brilalia.base.ViewState
import me.brilalia.usecases.models.AddressFullInfo

internal data class InvitationAddressViewState(
    val isLoading: Boolean = false,
    val addresses: List<AddressFullInfo> = emptyList()
) : ViewState
