/*
 * Holds the immutable screen state, which the view model replaces through copy. The defaults
 * describe an idle, empty search.
 */
package me.brilalia.apartments.add.house

import me.brilalia.base.ViewState
import me.brilalia.usecases.models.HouseInfo

data class AddApartmentHouseViewState(
    val isLoading: Boolean = false,
    val text: String = "",
    val isItemSelected: Boolean = false,
    val houses: List<HouseInfo> = emptyList()
) : ViewState
