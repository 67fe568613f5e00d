/*
 * Sends an order ID and the caller's success flag to check an electronic-vote payment, and returns
 * the ElectronicVotePaymentInfo the payment API gives back.
 */
package me.brilalia.usecases

import me.brilalia.api.PaymentApi
import me.brilalia.api.models.ElectronicVotePaymentStateRequest
import me.brilalia.usecases.models.ElectronicVotePaymentInfo

class CheckElectronicVotePaymentStateUseCase constructor(
    private val paymentApi: PaymentApi
) {
    suspend operator fun invoke(orderId: String, isSuccess: Boolean): ElectronicVotePaymentInfo
        = paymentApi.checkElectronicVotePaymentState(ElectronicVotePaymentStateRequest(orderId, isSuccess))
}
