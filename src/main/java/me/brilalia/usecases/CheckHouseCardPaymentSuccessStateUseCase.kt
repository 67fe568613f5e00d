/*
 * Reports a successful house-card payment by order and operation IDs; unlike the error-state check
 * it returns the raw Retrofit Response with an untyped body for callers to read.
 */
package me.brilalia.usecases

import me.brilalia.api.PaymentApi
import me.brilalia.api.models.HouseCardPaymentStateRequest
import okhttp3.ResponseBody
import retrofit2.Response

class CheckHouseCardPaymentSuccessStateUseCase constructor(
    private val paymentApi: PaymentApi
) {
    suspend operator fun invoke(orderId: String, paymentOperationId: String, isSuccess: Boolean): Response<ResponseBody>
            = paymentApi.checkHouseCardPaymentSuccessState(HouseCardPaymentStateRequest(orderId, paymentOperationId, isSuccess))
}
