/*
 * Screen state for organisation info, replaced by copies on each update; organisationDetail is
 * null until loaded.
 */
package me.brilalia.registry.detail.info

import me.brilalia.base.ViewState
import me.brilalia.registry.usecases.models.OrganisationDetailedInfo

data class OrganisationInfoViewState(
    val isLoading: Boolean = false,
    val organisationDetail: OrganisationDetailedInfo? = null
) : ViewState
