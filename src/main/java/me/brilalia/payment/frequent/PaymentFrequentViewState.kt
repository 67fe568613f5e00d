/*
 * Screen state for frequent payments: a loading flag and the entries shown.
 */
package me.brilalia.payment.frequent

import me.brilalia.base.ViewState
import me.brilalia.usecases.models.PaymentFrequentInfo

data class PaymentFrequentViewState(
    val isLoading: Boolean = false,
    val frequents: List<PaymentFrequentInfo> = emptyList()
) : ViewState
