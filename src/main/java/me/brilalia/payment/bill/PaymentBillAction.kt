/*
 * Actions for the payment bill flow: open the pay screen with payment info, supplier and address,
 * or show a zero-sum dialog.
 */
package me.brilalia.payment.bill

import me.brilalia.base.Action
import me.brilalia.usecases.models.PayInfo

sealed class PaymentBillAction : Action {
    class OpenPayScreen(
        val payInfo: PayInfo,
        val supplierName: String,
        val address: String
    ) : PaymentBillAction()

    object ShowSumIsZeroDialog : PaymentBillAction()
}
