/*
 * An immutable screen state holding a loading flag and the purchase rows, empty by default.
 */
package me.brilalia.registry.detail.purchase

import me.brilalia.base.ViewState
import me.brilalia.registry.usecases.models.OrganisationPurchaseInfo

data class OrganisationPurchaseViewState(
    val isLoading: Boolean = false,
    val purchases: List<OrganisationPurchaseInfo> = emptyList()
) : ViewState
