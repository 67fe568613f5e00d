/*
 * Holds the single loading flag the document screen renders, starting false.
 */
package me.brilalia.erc.document

import me.brilalia.base.ViewState

data class ErcDocumentViewState(
    val isLoading: Boolean = false
) : ViewState
