/*
 * Sealed set of one-shot events the view model sends to the fragment.
 */
package me.brilalia.requests.create.organisation

import me.brilalia.base.Action

sealed class CreateOrganisationAction : Action {
    object ShowInformationDialog : CreateOrganisationAction()
}
