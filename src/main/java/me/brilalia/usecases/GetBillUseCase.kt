/*
 * Fetches one bill's PaymentInfo by id from PaymentApi.getBill, passing a null id unchanged.
 */
package me.brilalia.usecases

import me.brilalia.api.PaymentApi
import me.brilalia.usecases.models.PaymentInfo

class GetBillUseCase(private val paymentApi: PaymentApi) {
    suspend operator fun invoke(
        id: String?
    ): PaymentInfo = paymentApi.getBill(id)
}
