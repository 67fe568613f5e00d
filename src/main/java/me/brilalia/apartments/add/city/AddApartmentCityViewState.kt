/*
 * Immutable city-picker screen state; the view model replaces it through copy, and cities holds
 * the filtered subset.
 */
package me.brilalia.apartments.add.city

import me.brilalia.base.ViewState
import me.brilalia.usecases.models.City

data class AddApartmentCityViewState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val text: String = "",
    val isItemSelected: Boolean = false,
    val cities: List<City> = emptyList()
) : ViewState
