/*
 * Events the IIN entry screen's view model sends for its fragment to handle.
 */
package me.brilalia.login.iin

import me.brilalia.base.Action

sealed class EnterIinAction : Action {
    object ShowIinIncorrectDialog : EnterIinAction()
    object OpenNextScreen : EnterIinAction()
}
