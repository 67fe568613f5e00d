/*
 * Hands a PayInfo, such as the one GetPaymentUseCase returns, to the payment API and returns the
 * payment frame info.
 */
package me.brilalia.usecases

import me.brilalia.api.PaymentApi
import me.brilalia.usecases.models.PayInfo
import me.brilalia.usecases.models.PaymentFrameInfo

class PayUseCase(private val paymentApi: PaymentApi) {

    suspend operator fun invoke(payInfo: PayInfo): PaymentFrameInfo {
        return paymentApi.pay(payInfo)
    }
}
