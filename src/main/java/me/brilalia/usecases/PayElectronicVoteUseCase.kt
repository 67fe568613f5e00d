/*
 * Passes a caller-built electronic vote payment request straight to the payment API and returns
 * the payment result it answers with.
 */
package me.brilalia.usecases

import me.brilalia.api.PaymentApi
import me.brilalia.api.models.PayElectronicVoteRequest
import me.brilalia.usecases.models.PayElectronicVoteInfo

class PayElectronicVoteUseCase(private val paymentApi: PaymentApi) {

    suspend operator fun invoke(request: PayElectronicVoteRequest): PayElectronicVoteInfo {

        return paymentApi.payElectronicVote(request)
    }
}
