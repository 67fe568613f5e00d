package me.brilalia.apartments.add.company

import me.brilalia.base.ViewState
import me.brilalia.usecases.models.PlacementInfo

/**
 * searchedPlacements is null while there is no search; then the full placements list is shown.
 */
data class AddCompanyViewState(
    val isLoading: Boolean = false,
    val placements: List<PlacementInfo> = emptyList(),
    val searchedPlacements: List<PlacementInfo>? = null
) : ViewState
