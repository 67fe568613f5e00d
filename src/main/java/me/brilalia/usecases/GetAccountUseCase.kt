/*
 * Wraps four lookup values in a PaymentAccountRequest and returns the AccountInfo that
 * PaymentApi.getAccount gives back.
 */
package me.brilalia.usecases

import me.brilalia.api.PaymentApi
import me.brilalia.api.models.PaymentAccountRequest
import me.brilalia.usecases.models.AccountInfo

class GetAccountUseCase(private val paymentApi: PaymentApi) {

    /**
     * The request is built by position, so the argument order must match PaymentAccountRequest's
     * constructor; supplierId defaults to null.
     */
    suspend operator fun invoke(
        serviceId: String?,
        cityCode: String?,
        accountId: String?,
        supplierId: String? = null
    ): AccountInfo = paymentApi.getAccount(
        PaymentAccountRequest(
            serviceId,
            cityCode,
            accountId,
            supplierId
        )
    )

}
