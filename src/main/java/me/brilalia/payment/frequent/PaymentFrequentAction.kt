/*
 * A closed set of one-off navigation and dialog requests for the frequent-payments screen. Objects
 * carry no data. Classes carry what the target screen or dialog needs, such as the saved item to
 * delete or rename.
 */
package me.brilalia.payment.frequent

import me.brilalia.base.Action
import me.brilalia.usecases.models.PaymentFrequentInfo
import me.brilalia.usecases.models.PaymentInfo

sealed class PaymentFrequentAction : Action {
    object OpenHistoryScreen : PaymentFrequentAction()
    class OpenBillsScreen(
        val paymentInfo: PaymentInfo,
        val cityCode: String,
        val supplierId: String,
        val name: String
    ) : PaymentFrequentAction()
    class OpenPaymentVotingScreen(val serviceId: String, val info: String?) : PaymentFrequentAction()
    class ShowInformationDialog(val message: String) : PaymentFrequentAction()
    object OpenHouseCardScreen : PaymentFrequentAction()
    class ShowDeleteDialog(val item: PaymentFrequentInfo) : PaymentFrequentAction()
    class ShowRenameDialog(val item: PaymentFrequentInfo) : PaymentFrequentAction()
}
