/*
 * Immutable screen state: total sums the selected services, sum adds the commission, and the
 * defaults describe an empty bill.
 */
package me.brilalia.payment.bill

import me.brilalia.base.ViewState
import me.brilalia.usecases.models.PaymentInfo

data class PaymentBillViewState(
    val isLoading: Boolean = false,
    val paymentInfo: PaymentInfo = PaymentInfo(),
    val total: Double = 0.0,
    val sum: Double = 0.0,
    val commission: Double = 0.0,
    val isNeedToBind: Boolean = false
) : ViewState
