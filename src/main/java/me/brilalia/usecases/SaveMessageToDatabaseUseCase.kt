/*
 * Persists a single message entity through MessagesDao; SaveChatToDatabaseUseCase handles whole
 * lists.
 */
package me.brilalia.usecases

import me.brilalia.database.MessageEntity
import me.brilalia.database.MessagesDao

class SaveMessageToDatabaseUseCase(private val database: MessagesDao) {

    suspend operator fun invoke(message: MessageEntity) {
        database.saveToDatabase(message)
    }
}
