/*
 * Immutable UI state pairing a loading flag with a list of affiliate records, defaulting to idle
 * and empty.
 */
package me.brilalia.registry.detail.affiliates

import me.brilalia.base.ViewState
import me.brilalia.registry.usecases.models.OrganisationAffilatesInfo

data class OrganisationAffilatesViewState(
    val isLoading: Boolean = false,
    val affilates: List<OrganisationAffilatesInfo> = emptyList()
): ViewState
