/*
 * Actions for the meeting screen; the only one shows a registration-success dialog.
 */
package me.brilalia.events.offline

import me.brilalia.base.Action

sealed interface MeetingAction : Action {

    object ShowRegisterSuccessDialog : MeetingAction
}
