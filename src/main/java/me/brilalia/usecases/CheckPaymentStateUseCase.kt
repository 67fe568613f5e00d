package me.brilalia.usecases

import me.brilalia.api.PaymentApi
import me.brilalia.api.models.HouseCardPaymentStateRequest
import me.brilalia.usecases.models.ElectronicVotePaymentInfo

/**
 * Checks a payment's state with the house-card request body (order ID, operation ID, success flag)
 * and returns ElectronicVotePaymentInfo, the same result type as the electronic-vote check.
 */
class CheckPaymentStateUseCase constructor(
        private val paymentApi: PaymentApi
) {
    suspend operator fun invoke(orderId: String, paymentOperationId: String, isSuccess: Boolean): ElectronicVotePaymentInfo
            = paymentApi.checkPaymentState(HouseCardPaymentStateRequest(orderId, paymentOperationId, isSuccess))
}
