/*
 * Immutable street search screen state, replaced by copies as the user types or picks a street.
 */
package me.brilalia.payment.housecard

import me.brilalia.base.ViewState
import me.brilalia.usecases.models.StreetInfo

/**
 * The defaults describe an idle, empty search with no street selected.
 */
data class HouseCardStreetViewState(
    val isLoading: Boolean = false,
    val text: String = "",
    val isItemSelected : Boolean = false,
    val streets: List<StreetInfo> = emptyList(),
) : ViewState
