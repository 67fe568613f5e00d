/*
 * Fetches a chat by id from the remote source, turns each of its messages into a MessageEntity
 * row, saves those rows, and returns the fetched response. The steps run in a fixed order: fetch,
 * map, save, return. The database is written only after the remote call has returned.
 */
package me.brilalia.scenario

import me.brilalia.base.manager.EnvironmentManager
import me.brilalia.database.MessageEntity
import me.brilalia.usecases.GetRemoteChatUseCase
import me.brilalia.usecases.SaveChatToDatabaseUseCase
import me.brilalia.usecases.models.ChatInfo

class UpdateMessagesFromRemoteScenario(
    private val environmentManager: EnvironmentManager,
    private val getRemoteChatUseCase: GetRemoteChatUseCase,
    private val saveChatToDatabaseUseCase: SaveChatToDatabaseUseCase
) {
    /**
     * Being an invoke operator, the scenario is called like a function with a chat id. If the
     * remote call throws, the exception propagates and nothing is mapped or saved.
     */
    suspend operator fun invoke(chatId: String): ChatInfo {
        val chatResponse = getRemoteChatUseCase(chatId)

        // Nullable fields become "" or 0, and file gets the environment prefix only when
        // non-empty. The row id is chatId followed by the message id, e.g. "abc" and 42 give
        // "abc42".
        val chatEntities = chatResponse.messages.map { message ->
            MessageEntity(
                id = chatId + message.id.toString(),
                messageId = message.id,
                chatId = chatId,
                modifiedOn = message.modifiedOn?.time,
                dateOfCreation = message.dateOfCreation.time,
                userId = message.userId ?: "",
                messageFrom = message.messageFrom,
                isMyMessage = message.isMyMessage,
                authorName = message.author.name ?: "",
                authorImageUrl = message.author.imageUrl ?: "",
                messageType = message.messageType,
                text = message.text ?: "",
                file = if (message.file.isNullOrEmpty()) "" else environmentManager.getEnvironment() + message.file,
                rating = message.rating ?: 0,
                requestStatus = message.requestStatus,
                isReply = message.isReply,
                repliedMessageId = message.replyMessageId ?: 0,
                isDeleted = message.isDeleted,
                isEdited = message.isEdited,
                isEditable = message.isEditable
            )
        }
        // All rows go to the save use case in one call. A chat with no messages still reaches it,
        // as an empty list.
        saveChatToDatabaseUseCase(chatEntities)
        // The caller gets the remote response itself, not the entities that were saved.
        return chatResponse
    }
}
