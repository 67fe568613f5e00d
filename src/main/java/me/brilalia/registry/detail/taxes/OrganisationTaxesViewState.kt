/*
 * Immutable screen state; the defaults give an empty screen that is not loading.
 */
package me.brilalia.registry.detail.taxes

import me.brilalia.base.ViewState
import me.brilalia.registry.usecases.models.OrganisationTaxInfo

data class OrganisationTaxesViewState(
    val isLoading: Boolean = false,
    val taxes: List<OrganisationTaxInfo> = emptyList()
) : ViewState
