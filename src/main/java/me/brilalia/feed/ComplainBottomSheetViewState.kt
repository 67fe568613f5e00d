/*
 * Immutable state for the complaint sheet; the list stays empty until loading finishes.
 */
package me.brilalia.feed

import me.brilalia.base.ViewState
import me.brilalia.feed.models.BottomSheetComplain

data class ComplainBottomSheetViewState(
    val isLoading: Boolean = false,
    val complaints: List<BottomSheetComplain> = emptyList(),
) : ViewState
