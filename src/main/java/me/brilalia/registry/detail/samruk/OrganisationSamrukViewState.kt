/*
 * Holds the screen's loading flag and purchase rows, starting not loading with no rows.
 */
package me.brilalia.registry.detail.samruk

import me.brilalia.base.ViewState
import me.brilalia.registry.usecases.models.OrganisationPurchaseInfo

data class OrganisationSamrukViewState(
    val isLoading: Boolean = false,
    val purchases: List<OrganisationPurchaseInfo> = emptyList()
) : ViewState
