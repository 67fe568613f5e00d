/*
 * One-off actions the edit screen can emit, either showing an error or opening signing; neither
 * carries any data.
 */
package me.brilalia.join_ssk.request.edit

import me.brilalia.base.Action

sealed interface OrganisationEditAction : Action {
    object ShowErrorMessage : OrganisationEditAction
    object OpenSignScreen : OrganisationEditAction
}
