/*
 * Returns the payment API's list of voting info unchanged.
 */
package me.brilalia.usecases

import me.brilalia.api.PaymentApi
import me.brilalia.usecases.models.PaymentVotingInfo

class GetPaymentVotingInfoUseCase(private val paymentApi: PaymentApi) {

    /**
     * This is not marked operator, so callers must write useCase.invoke() rather than useCase().
     */
    suspend fun invoke(): List<PaymentVotingInfo> {
        return paymentApi.getInfo()
    }
}
