/*
 * Defines the closed set of voting actions: information and confirmation dialogs carrying text, an
 * apartment chooser, a dialog for no apartment selected, and opening signing with a list of
 * apartments.
 */
package me.brilalia.vote.vote

import me.brilalia.base.Action
import me.brilalia.usecases.models.Apartment

sealed class VoteAction : Action {
    class ShowInformationDialog(val text: String) : VoteAction()
    class ShowConfirmationDialog(val text: String) : VoteAction()
    object ShowApartmentChoose : VoteAction()
    object ShowApartmentNotSelectedDialog : VoteAction()
    class OpenSignScreen(val apartments: List<Apartment>) : VoteAction()
}
