/*
 * Reports a failed house-card payment with the same HouseCardPaymentStateRequest the success and
 * generic checks use, and returns parsed ElectronicVotePaymentInfo rather than a raw response.
 */
package me.brilalia.usecases

import me.brilalia.api.PaymentApi
import me.brilalia.api.models.HouseCardPaymentStateRequest
import me.brilalia.usecases.models.ElectronicVotePaymentInfo

class CheckHouseCardPaymentErrorStateUseCase constructor(
    private val paymentApi: PaymentApi
) {
    suspend operator fun invoke(orderId: String, paymentOperationId: String, isSuccess: Boolean): ElectronicVotePaymentInfo
            = paymentApi.checkHouseCardPaymentFailedState(HouseCardPaymentStateRequest(orderId, paymentOperationId, isSuccess))
}
