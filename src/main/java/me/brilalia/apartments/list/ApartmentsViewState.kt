/*
 * Immutable list-screen state, replaced by copies; it starts not loading and with no apartments.
 */
package me.brilalia.apartments.list

import me.brilalia.base.ViewState
import me.brilalia.usecases.models.HousesDetailInfo

data class ApartmentsViewState(
    val isLoading: Boolean = false,
    val apartments: List<HousesDetailInfo> = emptyList()
) : ViewState
