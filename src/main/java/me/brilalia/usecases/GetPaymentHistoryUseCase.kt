/*
 * Returns the payment history list by delegating directly to PaymentApi.getHistory as a suspend
 * call.
 */
package me.brilalia.usecases

import me.brilalia.api.PaymentApi
import me.brilalia.usecases.models.PaymentHistoryInfo

class GetPaymentHistoryUseCase(private val paymentApi: PaymentApi) {

    suspend operator fun invoke(): List<PaymentHistoryInfo> = paymentApi.getHistory()
}
