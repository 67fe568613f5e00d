/*
 * Sealed action type whose only case carries vote payment info to open in a browser.
 */
package me.brilalia.payment.voting

import me.brilalia.base.Action
import me.brilalia.usecases.models.PayElectronicVoteInfo

sealed class PaymentVotingPayAction : Action {
    class OpenBrowser(val info: PayElectronicVoteInfo) : PaymentVotingPayAction()
}
