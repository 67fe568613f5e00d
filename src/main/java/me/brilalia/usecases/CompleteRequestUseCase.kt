/*
 * Completes a request chat with a closing text, sending the same ActionRequest body that
 * CancelRequestUseCase uses.
 */
package me.brilalia.usecases

import me.brilalia.api.RequestApi
import me.brilalia.api.models.ActionRequest

class CompleteRequestUseCase constructor(private val requestApi: RequestApi){
    suspend operator fun invoke(chatId: String, text: String) {
        requestApi.complete(ActionRequest(chatId, text))
    }
}
