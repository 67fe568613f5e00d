/*
 * One-off commands the payment list view model sends to its fragment: three open a screen for a
 * chosen DictionaryInfo, two switch pages and one shows a message.
 */
package me.brilalia.payment.list

import me.brilalia.base.Action
import me.brilalia.usecases.models.DictionaryInfo

sealed class PaymentListAction : Action {
    class OpenPaymentOsiScreen(val payment: DictionaryInfo) : PaymentListAction()
    class OpenPaymentVotingScreen(val payment: DictionaryInfo) : PaymentListAction()
    class OpenHouseCardScreen(val payment: DictionaryInfo) : PaymentListAction()
    object OpenFrequentScreen : PaymentListAction()
    object OpenHistoryScreen : PaymentListAction()
    class ShowInformationDialog(val message: String) : PaymentListAction()
}
