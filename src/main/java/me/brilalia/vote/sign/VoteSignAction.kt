/*
 * One-off actions: report a sign error, confirm with the signature file, or finish voting.
 */
package me.brilalia.vote.sign

import me.brilalia.base.Action
import java.io.File

sealed class VoteSignAction : Action {
    object ShowSignError : VoteSignAction()
    class ShowConfirmationDialog(val sign: File) : VoteSignAction()
    object FinishVoting : VoteSignAction()
}
