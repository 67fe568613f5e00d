/*
 * Screen state for voting payment: a loading flag, the fetched options, and the chosen option's
 * sum.
 */
package me.brilalia.payment.voting

import me.brilalia.base.ViewState
import me.brilalia.usecases.models.PaymentVotingInfo

data class PaymentVotingInfoViewState(
    val isLoading: Boolean = false,
    val infoList: List<PaymentVotingInfo> = emptyList(),
    val sum: Double = 0.0
) : ViewState
