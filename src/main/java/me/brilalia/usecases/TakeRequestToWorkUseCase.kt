/*
 * Takes the chat's request into work by posting its chatId inside an ActionRequest.
 */
package me.brilalia.usecases

import me.brilalia.api.RequestApi
import me.brilalia.api.models.ActionRequest

class TakeRequestToWorkUseCase(private val requestApi: RequestApi) {

    suspend operator fun invoke(chatId: String) {
        requestApi.takeToWork(ActionRequest(chatId))
    }
}
