/*
 * Events the PIN view model sends to the fragment, which navigates, shows dialogs or colours the
 * PIN fields.
 */
package me.brilalia.login.pin

import me.brilalia.base.Action
import me.brilalia.usecases.models.CodeInfo

sealed class EnterPinAction : Action {
    object PinCreated : EnterPinAction()

    object ShowPinError : EnterPinAction()

    object OpenMainScreen : EnterPinAction()

    object ShowPinRenewDialog : EnterPinAction()

    object ShowConfirmationDialog : EnterPinAction()

    object OpenEntryScreen : EnterPinAction()

    /**
     * Built once an SMS code has been requested for renewing the PIN.
     */
    class OpenSmsScreen(val codeInfo: CodeInfo, val phoneNumber: String) : EnterPinAction()
}
