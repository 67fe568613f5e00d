/*
 * Immutable reason-screen state; the defaults mean not loading, no error and no reasons loaded.
 */
package me.brilalia.requests.create.reason

import me.brilalia.base.ViewState
import me.brilalia.usecases.models.DictionaryInfo

data class CreateRequestReasonViewState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val allItems: List<DictionaryInfo> = emptyList(),
) : ViewState
