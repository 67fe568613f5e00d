/*
 * Defines the pay screen's single action, which opens a browser with payment frame data.
 */
package me.brilalia.payment.pay

import me.brilalia.base.Action
import me.brilalia.usecases.models.PaymentFrameInfo

sealed class PaymentPayAction : Action {
  class OpenBrowser(val pay: PaymentFrameInfo) : PaymentPayAction()
}
