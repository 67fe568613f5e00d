/*
 * Marks the one-off events a meeting screen can receive, apart from its state.
 */
package me.brilalia.meeting

import me.brilalia.base.Action

interface MeetingAction : Action {
    object ShowRegisterSuccessDialog : MeetingAction
}
