/*
 * Sends a dialog answer, made of the item id, type, yes or no choice and optional option id, to
 * FeedApi and returns its DialogAnswerInfo.
 */
package me.brilalia.usecases

import me.brilalia.api.models.DialogAnswerRequest
import me.brilalia.feed.api.FeedApi
import me.brilalia.usecases.models.DialogAnswerInfo

class SendDialogAnswerUseCase(private val feedApi: FeedApi) {
    suspend operator fun invoke(id: String, type: String, isPositiveAnswer: Boolean, optionId: String?): DialogAnswerInfo {
        return feedApi.sendDialogAnswer(DialogAnswerRequest(id, type, isPositiveAnswer, optionId))
    }
}
