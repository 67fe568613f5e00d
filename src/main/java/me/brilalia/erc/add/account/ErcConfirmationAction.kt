/*
 * Confirmation view model events: open the signature screen, or ask for email confirmation.
 */
package me.brilalia.erc.add.account

import me.brilalia.base.Action

sealed class ErcConfirmationAction : Action {

    object OpenAddErcSignatureScreen : ErcConfirmationAction()

    class ShowConfirmationDialog(val email: String) : ErcConfirmationAction()

}
