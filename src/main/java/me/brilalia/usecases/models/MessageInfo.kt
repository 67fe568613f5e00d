/*
 * Describes one chat message read from JSON, with each SerializedName key equal to its property
 * name. Because it implements Serializable, Java serialization needs every field type, including
 * Date and AuthorInfo, to be serializable too, or writing an instance fails at runtime.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * Only id, dateOfCreation, messageFrom, isMyMessage, messageType and requestStatus lack defaults,
 * so code that builds a message by hand must pass them. The four flags default to false and author
 * to AuthorInfo(). Nothing here ties replyMessageId to isReply.
 */
data class MessageInfo(
    @SerializedName("id")
    val id: Int,
    @SerializedName("modifiedOn")
    val modifiedOn: Date? = null,
    @SerializedName("dateOfCreation")
    val dateOfCreation: Date,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("messageFrom")
    val messageFrom: String,
    @SerializedName("isMyMessage")
    val isMyMessage: Boolean,
    @SerializedName("author")
    val author: AuthorInfo = AuthorInfo(),
    @SerializedName("messageType")
    val messageType: String,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("file")
    val file: String? = null,
    @SerializedName("rating")
    val rating: Int? = null,
    @SerializedName("requestStatus")
    val requestStatus: String,
    @SerializedName("isReply")
    val isReply: Boolean = false,
    @SerializedName("replyMessageId")
    val replyMessageId: Int? = null,
    @SerializedName("isDeleted")
    val isDeleted: Boolean = false,
    @SerializedName("isEdited")
    val isEdited: Boolean = false,
    @SerializedName("isEditable")
    val isEditable: Boolean = false
) : Serializable
