/*
 * Archive screen state, holding only a loading flag that defaults to false.
 */
package me.brilalia.erc.receipts.archive

import me.brilalia.base.ViewState

data class ErcReceiptsArchiveViewState(
    val isLoading: Boolean = false
) : ViewState
