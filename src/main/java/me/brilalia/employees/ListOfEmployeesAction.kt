/*
 * One-shot events for the employees screen, each showing either a success or an error dialog.
 */
package me.brilalia.employees

import me.brilalia.base.Action

sealed interface ListOfEmployeesAction : Action {

    object ShowSuccessDialog : ListOfEmployeesAction

    object ShowErrorDialog : ListOfEmployeesAction
}
