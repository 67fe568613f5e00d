/*
 * Persists a whole list of message entities through a single MessagesDao saveToDatabase call.
 */
package me.brilalia.usecases

import me.brilalia.database.MessageEntity
import me.brilalia.database.MessagesDao

class SaveChatToDatabaseUseCase(private val database: MessagesDao) {

    suspend operator fun invoke(messages: List<MessageEntity>) {
        database.saveToDatabase(messages)
    }
}
