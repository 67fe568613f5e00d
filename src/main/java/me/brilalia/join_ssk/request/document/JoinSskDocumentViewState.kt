/*
 * Document screen state holding only a loading flag, false by default.
 */
package me.brilalia.join_ssk.request.document

import me.brilalia.base.ViewState

data class JoinSskDocumentViewState(
    val isLoading: Boolean = false,
) : ViewState
