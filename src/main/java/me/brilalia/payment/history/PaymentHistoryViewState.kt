/*
 * Immutable screen state that starts not loading, with an empty history list.
 */
package me.brilalia.payment.history

import me.brilalia.base.ViewState
import me.brilalia.usecases.models.PaymentHistoryInfo

data class PaymentHistoryViewState(
    val isLoading: Boolean = false,
    val history: List<PaymentHistoryInfo> = emptyList()
) : ViewState
