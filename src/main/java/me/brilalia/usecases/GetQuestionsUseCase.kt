/*
 * Returns the questionnaire that the vote API gives for a vote id, unchanged.
 */
package me.brilalia.usecases

import me.brilalia.api.VoteApi
import me.brilalia.usecases.models.QuestionnaireInfo

class GetQuestionsUseCase(private val voteApi: VoteApi) {

    suspend operator fun invoke(voteId: String): QuestionnaireInfo {
        return voteApi.getQuestions(voteId)
    }
}
