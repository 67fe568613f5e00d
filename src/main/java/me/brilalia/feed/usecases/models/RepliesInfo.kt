/*
 * Holds one reply under a comment, read by Gson from the commentReplies list of a CommentInfo; it
 * has the same fields as CommentInfo, but no nested replies and an extra link field.
 */
package me.brilalia.feed.usecases.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

import me.brilalia.usecases.models.AuthorInfo
import me.brilalia.usecases.models.PostStatInfo

/**
 * The key commentReplyId fills replyId, while the key replyId fills repliedCommentId, so these two
 * names do not match their JSON keys. Unlike in CommentInfo, file here is declared non-nullable.
 */
data class RepliesInfo(

    @SerializedName("commentReplyId")
    val replyId: String,

    @SerializedName("dateOfCreation")
    val dateOfCreation: Date,

    @SerializedName("isMyMessage")
    val isMyMessage: Boolean,

    @SerializedName("author")
    val author: AuthorInfo,

    @SerializedName("messageType")
    val messageType: String,

    @SerializedName("text")
    val text: String,

    @SerializedName("file")
    val file: String,

    @SerializedName("isEdited")
    val isEdited: Boolean,

    @SerializedName("likes")
    val likes: PostStatInfo,

    @SerializedName("replyId")
    val repliedCommentId: String
) : Serializable {
}
