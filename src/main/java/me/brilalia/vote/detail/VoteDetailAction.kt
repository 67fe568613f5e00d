/*
 * One-off UI commands that VoteDetailFragment reads from the view model's actions and carries out;
 * only OpenDocument carries data, the file to show.
 */
package me.brilalia.vote.detail

import java.io.File

import me.brilalia.base.Action

sealed class VoteDetailAction : Action {
    object ShowAlertDialog : VoteDetailAction()
    object OpenVoteScreen : VoteDetailAction()
    class OpenDocument(val document: File) : VoteDetailAction()
    object ShowIinInformationDialog : VoteDetailAction()
}
