/*
 * Maps each dashboard category to the string name it carries, where VOTE_REJECTED's name is
 * RefusedToVote.
 */
package me.brilalia.vote.dashboard.model

enum class DashboardType(val typeName: String) {
    ALL("All"),
    VOTED("Voted"),
    VOTED_ON_PAPER("VotedOnPaper"),
    DID_NOT_VOTE("DidNotVote"),
    NO_VOTER("NoVoter"),
    VOTE_REJECTED("RefusedToVote"),
}
