/*
 * Closed set of two singleton actions, usable wherever an Action is expected.
 */
package me.brilalia.payment.webview

import me.brilalia.base.Action

sealed class PaymentWebViewAction : Action {

    object OpenPaymentMainScreen : PaymentWebViewAction()
    object OpenHouseCardPaymentScreen : PaymentWebViewAction()

}
