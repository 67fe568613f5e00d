/*
 * Requests a confirmation code for the given vote through VoteApi.sendCode.
 */
package me.brilalia.usecases

import me.brilalia.api.VoteApi
import me.brilalia.api.models.VoteCodeRequest

class SendVoteCodeUseCase(private val voteApi: VoteApi) {

    suspend operator fun invoke(voteId: String) {
        voteApi.sendCode(VoteCodeRequest(voteId))
    }
}
