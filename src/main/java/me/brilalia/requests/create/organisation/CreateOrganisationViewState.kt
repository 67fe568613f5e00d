/*
 * Screen state; the fragment reads isLoading to toggle progress and sending.
 */
package me.brilalia.requests.create.organisation

import me.brilalia.base.ViewState

data class CreateOrganisationViewState(
    val isLoading: Boolean = false,
    val isError: Boolean = false
) : ViewState
