/*
 * Holds the loading flag for the signature screen; it is false by default.
 */
package me.brilalia.join_ssk.request.sign

import me.brilalia.base.ViewState

data class JoinSskSignatureViewState(
    val isLoading: Boolean = false
) : ViewState
