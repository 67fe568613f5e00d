/*
 * Immutable screen state: a loading flag and the organisations to list, defaulting to idle and
 * empty.
 */
package me.brilalia.registry.detail.address

import me.brilalia.base.ViewState
import me.brilalia.registry.usecases.models.OrganisationSameAddressInfo

data class OrganisationSameAddressViewState(
    val isLoading: Boolean = false,
    val organisations: List<OrganisationSameAddressInfo> = emptyList()
) : ViewState
