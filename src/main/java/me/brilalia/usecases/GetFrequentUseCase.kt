/*
 * Returns the frequent payment list by delegating directly to PaymentApi.getFrequent as a suspend
 * call.
 */
package me.brilalia.usecases

import me.brilalia.api.PaymentApi
import me.brilalia.usecases.models.PaymentFrequentInfo

class GetFrequentUseCase(private val paymentApi: PaymentApi) {

    suspend operator fun invoke(): List<PaymentFrequentInfo> = paymentApi.getFrequent()
}
