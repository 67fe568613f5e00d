/*
 * Immutable screen state that keeps the full request list and a separate filtered list; by default
 * it is idle, error-free, empty and on tab 0.
 */
package me.brilalia.requests.list

import me.brilalia.base.ViewState
import me.brilalia.usecases.models.RequestInfo

data class RequestsFragmentViewState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val requests: List<RequestInfo> = emptyList(),
    val filteredRequests: List<RequestInfo> = emptyList(),
    val lastSelectedTab: Int = 0
) : ViewState
