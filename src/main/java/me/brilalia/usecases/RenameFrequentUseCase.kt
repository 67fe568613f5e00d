/*
 * Renames a frequent payment, passing the id both on its own and inside RenamePaymentRequest.
 */
package me.brilalia.usecases

import me.brilalia.api.PaymentApi
import me.brilalia.api.models.RenamePaymentRequest

class RenameFrequentUseCase(private val paymentApi: PaymentApi) {
    suspend operator fun invoke(id: String, name: String) {
        paymentApi.renameFrequent(id, RenamePaymentRequest(id, name))
    }
}
