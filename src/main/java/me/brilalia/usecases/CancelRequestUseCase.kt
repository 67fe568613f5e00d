/*
 * Cancels a request chat with a text, packing both into an ActionRequest, the same body shape
 * CompleteRequestUseCase sends.
 */
package me.brilalia.usecases

import me.brilalia.api.RequestApi
import me.brilalia.api.models.ActionRequest

class CancelRequestUseCase constructor(
    private val requestApi: RequestApi
) {
    suspend operator fun invoke(chatId: String, text: String) {
        requestApi.cancel(ActionRequest(chatId, text))
    }
}
