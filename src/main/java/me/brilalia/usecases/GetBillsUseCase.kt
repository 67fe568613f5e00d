/*
 * Packs city code, account ids, supplier id and an optional name into a GetBillsRequest and
 * returns the PaymentInfo from PaymentApi.getBills.
 */
package me.brilalia.usecases

import me.brilalia.api.PaymentApi
import me.brilalia.api.models.GetBillsRequest
import me.brilalia.usecases.models.PaymentInfo

class GetBillsUseCase(private val paymentApi: PaymentApi) {

    /**
     * Values go into the request by position, so they must stay in GetBillsRequest's constructor
     * order; name defaults to null.
     */
    suspend operator fun invoke(
        cityCode: String?,
        accountIds: List<String>?,
        supplierId: String?,
        name: String? = null
    ): PaymentInfo = paymentApi.getBills(
        GetBillsRequest(
            cityCode,
            accountIds,
            supplierId,
            name
        )
    )

}
