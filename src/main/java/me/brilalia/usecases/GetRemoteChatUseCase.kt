/*
 * Fetches a chat by id from the request API; messageId defaults to null when it is omitted.
 */
package me.brilalia.usecases

import me.brilalia.api.RequestApi
import me.brilalia.usecases.models.ChatInfo

class GetRemoteChatUseCase(private val requestApi: RequestApi) {

    suspend operator fun invoke(chatId: String, messageId: Int? = null): ChatInfo {
        return requestApi.getChat(chatId, messageId)
    }
}
