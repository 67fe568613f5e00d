/*
 * Returns the list of votes from the vote API; it takes no arguments.
 */
package me.brilalia.usecases

import me.brilalia.api.VoteApi
import me.brilalia.usecases.models.VoteInfo

class GetVoteListUseCase(private val voteApi: VoteApi) {

    suspend operator fun invoke(): List<VoteInfo> {
        return voteApi.getVotes()
    }
}
