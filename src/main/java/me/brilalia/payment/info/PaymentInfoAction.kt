/*
 * Action that opens the bills screen, carrying the payment info with the chosen city code and
 * supplier.
 */
package me.brilalia.payment.info

import me.brilalia.base.Action
import me.brilalia.usecases.models.PaymentInfo

sealed class PaymentInfoAction : Action {
    class OpenBillsScreen(
        val paymentInfo: PaymentInfo,
        val cityCode: String,
        val supplierId: String,
        val supplierName: String
    ) : PaymentInfoAction()
}
