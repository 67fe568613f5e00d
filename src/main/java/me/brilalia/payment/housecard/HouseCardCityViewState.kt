/*
 * Holds the city screen's state: loading and error flags, typed text, selection flag and the
 * cities shown.
 */
package me.brilalia.payment.housecard

import me.brilalia.base.ViewState
import me.brilalia.usecases.models.City

internal data class HouseCardCityViewState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val text: String = "",
    val isItemSelected: Boolean = false,
    val cities: List<City> = listOf()
) : ViewState
