/*
 * Room DAO that upserts message rows and streams one chat's messages.
 */
package me.brilalia.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface MessagesDao {

    /**
     * REPLACE overwrites any stored row that has the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveToDatabase(message: MessageEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveToDatabase(messages: List<MessageEntity>)

    /**
     * Room emits a new list whenever the table changes; the query sets no order.
     */
    @Query("SELECT * FROM message WHERE chatId = :chatId")
    fun getAllMessages(chatId: String): Flow<List<MessageEntity>>
}
