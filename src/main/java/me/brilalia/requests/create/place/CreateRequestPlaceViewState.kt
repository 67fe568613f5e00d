/*
 * Holds the place screen's loading and error flags and its place list, all false or empty
 * initially.
 */
package me.brilalia.requests.create.place

import me.brilalia.base.ViewState
import me.brilalia.usecases.models.DictionaryInfo

data class CreateRequestPlaceViewState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val placeList: List<DictionaryInfo> = emptyList()
) : ViewState
