/*
 * Holds what the house search view shows: the loading flag, typed text, selection flag and
 * matching houses.
 */
package me.brilalia.payment.housecard

import me.brilalia.base.ViewState
import me.brilalia.usecases.models.HouseInfo

data class HouseCardHouseViewState(
    val isLoading: Boolean = false,
    val text: String = "",
    val isItemSelected: Boolean = false,
    val houses: List<HouseInfo> = listOf(),
) : ViewState
