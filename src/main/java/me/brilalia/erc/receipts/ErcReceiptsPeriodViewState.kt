/*
 * Holds only whether a document request is loading.
 */
package me.brilalia.erc.receipts

import me.brilalia.base.ViewState

data class ErcReceiptsPeriodViewState(val isLoading: Boolean = false) : ViewState
