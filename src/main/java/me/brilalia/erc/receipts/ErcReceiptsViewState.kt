/*
 * Receipts screen state, which holds only a loading flag that starts as false.
 */
package me.brilalia.erc.receipts

import me.brilalia.base.ViewState

data class ErcReceiptsViewState(
    val isLoading: Boolean = false
) : ViewState
