/*
 * Holds the street-entry screen state, which the view model changes only through copy inside
 * setState.
 */
package me.brilalia.apartments.add.street

import me.brilalia.base.ViewState
import me.brilalia.usecases.models.StreetInfo

/**
 * The defaults describe an empty field with no selection, no suggestions and loading off.
 */
data class AddApartmentStreetViewState(
    val isLoading: Boolean = false,
    val text: String = "",
    val isItemSelected: Boolean = false,
    val streets: List<StreetInfo> = listOf()
) : ViewState
