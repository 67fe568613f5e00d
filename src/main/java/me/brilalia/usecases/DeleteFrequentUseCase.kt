/*
 * Forwards the id, null included, to PaymentApi.deleteFrequent and returns whatever that call
 * gives back.
 */
package me.brilalia.usecases

import me.brilalia.api.PaymentApi

class DeleteFrequentUseCase(private val paymentApi: PaymentApi) {

    suspend operator fun invoke(
        id: String?
    ) = paymentApi.deleteFrequent(id)

}
