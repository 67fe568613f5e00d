/*
 * Two parameterless actions for the edit screen: showing an error message and closing the screen.
 */
package me.brilalia.registry.detail.edit

import me.brilalia.base.Action

sealed interface OrganisationEditAction: Action {
    object ShowErrorMessage: OrganisationEditAction
    object CloseEditScreen: OrganisationEditAction

}
