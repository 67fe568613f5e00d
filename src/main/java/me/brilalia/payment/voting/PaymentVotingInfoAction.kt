/*
 * Lists the one-off events of the voting info screen: open the pay screen with an address and
 * voting info, or show the address or quantity error dialog.
 */
package me.brilalia.payment.voting

import me.brilalia.base.Action
import me.brilalia.usecases.models.PaymentVotingInfo

sealed class PaymentVotingInfoAction : Action {
    class OpenPayScreen(val address: String, val info: PaymentVotingInfo) : PaymentVotingInfoAction()
    object ShowAddressErrorDialog : PaymentVotingInfoAction()
    object ShowQuantityErrorDialog : PaymentVotingInfoAction()
}
