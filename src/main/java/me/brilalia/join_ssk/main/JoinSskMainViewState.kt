/*
 * Screen state. personTypes starts empty and is replaced once the dictionary loads.
 */
package me.brilalia.join_ssk.main

import me.brilalia.base.ViewState
import me.brilalia.usecases.models.DictionaryInfo

data class JoinSskMainViewState(
    val isLoading: Boolean = false,
    val personTypes: List<DictionaryInfo> = emptyList(),
): ViewState
