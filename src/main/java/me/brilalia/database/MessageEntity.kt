/*
 * Room table row for one chat message; its nullable fields hold optional data such as the edit
 * time, attachment, rating and reply target.
 */
package me.brilalia.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The primary key is never generated, so each caller must supply a unique id; two fields are
 * stored under snake_case column names.
 */
@Entity(tableName = "message")
data class MessageEntity(
    @PrimaryKey(autoGenerate = false)
    val id: String,
    val messageId: Int,
    val chatId: String,
    @ColumnInfo(name = "modified_on") val modifiedOn: Long?,
    @ColumnInfo(name = "date_of_creation") val dateOfCreation: Long,
    val userId: String?,
    val messageFrom: String,
    val isMyMessage: Boolean,
    val authorName: String,
    val authorImageUrl: String?,
    val messageType: String,
    val text: String?,
    val file: String?,
    val rating: Int?,
    val requestStatus: String,
    val isReply: Boolean,
    val repliedMessageId: Int?,
    val isDeleted: Boolean,
    val isEdited: Boolean,
    val isEditable: Boolean
)
