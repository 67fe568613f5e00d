/*
 * Exposes one chat's locally stored messages as a Flow, turning each list the DAO emits into
 * MessageInfo models in the same order. Each new emission is remapped in full, so collectors
 * always receive the complete current list rather than changes.
 */
package me.brilalia.usecases

import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import me.brilalia.database.MessagesDao
import me.brilalia.usecases.models.AuthorInfo
import me.brilalia.usecases.models.MessageInfo

class GetLocalChatUseCase(private val database: MessagesDao) {

    /**
     * The first date falls back to the creation time when modifiedOn is null, so an unedited
     * message reports equal modified and creation dates. Both values are passed to java.util.Date
     * as epoch milliseconds.
     */
    operator fun invoke(chatId: String): Flow<List<MessageInfo>> =
        database.getAllMessages(chatId).map { messageEntityList ->
            messageEntityList.map { message ->
                MessageInfo(
                    message.messageId,
                    Date(message.modifiedOn ?: message.dateOfCreation),
                    Date(message.dateOfCreation),
                    message.userId,
                    message.messageFrom,
                    message.isMyMessage,
                    AuthorInfo(message.authorName, message.authorImageUrl),
                    message.messageType,
                    message.text,
                    message.file,
                    message.rating,
                    message.requestStatus,
                    message.isReply,
                    message.repliedMessageId,
                    message.isDeleted,
                    message.isEdited,
                    message.isEditable
                )
            }
        }
}
