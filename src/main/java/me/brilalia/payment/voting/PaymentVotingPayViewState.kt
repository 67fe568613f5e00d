/*
 * Immutable screen state holding the loading flag, the error flag and the server error text.
 */
package me.brilalia.payment.voting

import me.brilalia.base.ViewState

data class PaymentVotingPayViewState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val errorMessage: String = "",
) : ViewState
