/*
 * Sealed actions the SMS view model sends to its fragment.
 */
package me.brilalia.login.sms

import me.brilalia.base.Action

sealed class EnterSmsAction : Action {
    object OpenPinScreen : EnterSmsAction()
    object InitializeTimer : EnterSmsAction()
}
