/*
 * Rejects a request by wrapping the chat id and text in an ActionRequest for RequestApi.
 */
package me.brilalia.usecases

import me.brilalia.api.RequestApi
import me.brilalia.api.models.ActionRequest

class RejectRequestUseCase(private val requestApi: RequestApi) {
    suspend operator fun invoke(chatId: String, text: String) {
        requestApi.reject(ActionRequest(chatId, text))
    }
}
