/*
 * Fetches the active questionnaires from VoteApi with no arguments and returns that list as is.
 */
package me.brilalia.usecases

import me.brilalia.api.VoteApi
import me.brilalia.usecases.models.ActiveQuestionnairesInfo

class GetActiveQuestionnaires(
    private val voteApi: VoteApi
) {
    suspend operator fun invoke(): List<ActiveQuestionnairesInfo> = voteApi.getActiveQuestionnaires()
}
