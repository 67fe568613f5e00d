/*
 * Immutable screen state: starts not loading, with an empty accountants list.
 */
package me.brilalia.registry.detail.accountant

import me.brilalia.base.ViewState
import me.brilalia.registry.usecases.models.OrganisationAccountantInfo

data class OrganisationAccountantViewState(
    val isLoading: Boolean = false,
    val accountants: List<OrganisationAccountantInfo> = emptyList(),
) : ViewState
