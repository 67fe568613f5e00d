/*
 * Turns the user's bills into a payment request and returns the PayInfo that the payment API sends
 * back. formRequest keeps only the accounts that have at least one selected service. Within each
 * of those accounts it keeps only the selected services. The same account filter builds briefInfo,
 * which is the accounts' short names joined by ", ".
 */
package me.brilalia.usecases

import me.brilalia.api.PaymentApi
import me.brilalia.api.models.GetPaymentRequest
import me.brilalia.api.models.PaymentPackModel
import me.brilalia.api.models.PaymentPackServiceModel
import me.brilalia.usecases.models.PayInfo
import me.brilalia.usecases.models.PaymentInfo

class GetPaymentUseCase(private val paymentApi: PaymentApi) {

    suspend operator fun invoke(
        bills: PaymentInfo,
        supplierId: String,
        cityCode: String,
        totalSum: Double,
        commission: Double
    ): PayInfo {

        // Nulls become empty strings or false in the request, so a selected account with no
        // accountId still appears, with "" as its id. totalSum and commission are sent as given
        // and are not summed from the selected services.
        return paymentApi.getPayment(
            formRequest(
                bills,
                supplierId,
                cityCode,
                totalSum,
                commission
            )
        )
    }

    /**
     * Forms the request body from the accounts that have selected services
     * @see GetPaymentRequest
     */
    private fun formRequest(
        bills: PaymentInfo,
        supplierId: String,
        cityCode: String,
        totalSum: Double,
        commission: Double
    ) = GetPaymentRequest(
        pack = bills.accounts.filter { account -> account.services.any { it.selected } }
            .map { account ->
                PaymentPackModel(
                    account.accountId ?: "", account.services.filter { it.selected }
                        .map { service -> PaymentPackServiceModel(service.serviceId ?: "", service.currentPay) })
            },
        supplierId = supplierId,
        supplierName = bills.supplierName ?: "",
        cityCode = cityCode,
        amount = totalSum,
        commission = commission,
        isFrequent = bills.isFrequent ?: false,
        briefInfo = bills.accounts.filter { account -> account.services.any { it.selected } }
            .joinToString(", ") { account ->
                account.accountShortName ?: ""
            }
    )
}
