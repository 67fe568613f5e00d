package me.brilalia.apartments.add.company

import me.brilalia.base.ViewState
import me.brilalia.usecases.models.PlacementInfo

/**
 * When searchedPlacements is empty, the full placements list is shown instead.
 */
data class AddCompanyViewState(
    val isLoading: Boolean = false,
    val placements: List<PlacementInfo> = emptyList(),
    val searchedPlacements: List<PlacementInfo> = emptyList()
) : ViewState
