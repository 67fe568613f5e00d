/*
 * Holds the payment screen's immutable state, idle with no error by default.
 */
package me.brilalia.payment.pay

import me.brilalia.base.ViewState

data class PaymentPayViewState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val errorMessage: String = ""
) : ViewState
