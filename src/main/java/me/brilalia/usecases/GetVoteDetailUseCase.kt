/*
 * Returns the vote detail that the vote API gives for one vote id, unchanged.
 */
package me.brilalia.usecases

import me.brilalia.api.VoteApi
import me.brilalia.usecases.models.VoteDetailInfo

class GetVoteDetailUseCase(private val voteApi: VoteApi) {

    suspend operator fun invoke(voteId: String): VoteDetailInfo {
        return voteApi.getVoteDetail(voteId)
    }
}
