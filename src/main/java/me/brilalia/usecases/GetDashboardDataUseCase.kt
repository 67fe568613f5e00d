/*
 * Fetches DashboardInfo for one vote id from VoteApi.getDashboardData; a null id goes through
 * unchanged.
 */
package me.brilalia.usecases

import me.brilalia.api.VoteApi
import me.brilalia.usecases.models.DashboardInfo

class GetDashboardDataUseCase(
    private val voteApi: VoteApi
) {
    suspend operator fun invoke(voteId: String?): DashboardInfo = voteApi.getDashboardData(voteId)
}
