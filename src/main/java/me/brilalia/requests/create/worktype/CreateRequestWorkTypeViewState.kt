/*
 * Defaults give the starting state of not loading, no error and an empty item list.
 */
package me.brilalia.requests.create.worktype

import me.brilalia.base.ViewState
import me.brilalia.usecases.models.DictionaryInfo

data class CreateRequestWorkTypeViewState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val allItems: List<DictionaryInfo> = emptyList()
) : ViewState
