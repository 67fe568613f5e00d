/*
 * Immutable screen state. The fragment derives every view's visibility from these three fields.
 */
package me.brilalia.erc.status

import me.brilalia.base.ViewState
import me.brilalia.usecases.models.ErcRequestInfo

data class ErcStatusListViewState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val ercRequests: List<ErcRequestInfo> = emptyList()
) : ViewState
