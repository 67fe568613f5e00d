/*
 * Immutable screen state holding a loading flag and a tastamat list, both empty by default.
 */
package me.brilalia.tastamates

import me.brilalia.base.ViewState
import me.brilalia.usecases.models.TastamatInfo

data class TastamatesListViewState(
    val isLoading: Boolean = false,
    val tastamates: List<TastamatInfo> = emptyList()
) : ViewState
