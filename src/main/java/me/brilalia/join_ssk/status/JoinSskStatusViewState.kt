/*
 * Immutable screen state; the defaults describe a screen that is not loading, has no error and has
 * no requests.
 */
package me.brilalia.join_ssk.status

import me.brilalia.base.ViewState
import me.brilalia.join_ssk.usecases.models.JoinSskStatusInfo

data class JoinSskStatusViewState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val requests: List<JoinSskStatusInfo> = emptyList()
) : ViewState
