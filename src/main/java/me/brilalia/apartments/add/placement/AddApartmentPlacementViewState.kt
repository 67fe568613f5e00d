/*
 * Immutable screen state, copied on each change by the view model and drawn by the fragment. The
 * defaults are an idle, empty screen.
 */
package me.brilalia.apartments.add.placement

import me.brilalia.base.ViewState
import me.brilalia.usecases.models.PlacementInfo

data class AddApartmentPlacementViewState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val text: String = "",
    val isItemSelected: Boolean = false,
    val placements: List<PlacementInfo> = listOf()
) : ViewState
