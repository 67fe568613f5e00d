/*
 * Events telling the progress screen which placeholder panel replaces the list.
 */
package me.brilalia.vote.progress

import me.brilalia.base.Action

sealed class VotingProgressAction : Action {
    object ShowNotOrganizer : VotingProgressAction()
    object ShowNoActiveVoting : VotingProgressAction()
}
