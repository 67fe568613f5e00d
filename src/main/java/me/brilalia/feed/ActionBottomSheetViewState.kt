/*
 * Holds the sheet's view state, which is only a loading flag, false at the start.
 */
package me.brilalia.feed

import me.brilalia.base.ViewState

data class ActionBottomSheetViewState(
    val isLoading: Boolean = false
) : ViewState
