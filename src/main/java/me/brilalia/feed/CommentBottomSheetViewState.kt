/*
 * Holds only the loading flag, which is false by default.
 */
package me.brilalia.feed

import me.brilalia.base.ViewState

internal data class CommentBottomSheetViewState(
    val isLoading: Boolean = false
) : ViewState
