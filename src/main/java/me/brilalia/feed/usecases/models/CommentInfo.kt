/*
 * Holds one comment on a feed post as Gson reads it, with each property bound to the JSON key in
 * its @SerializedName annotation; it is the element type of FeedCommentInfo.comments and carries
 * its own list of RepliesInfo.
 */
package me.brilalia.feed.usecases.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

import me.brilalia.usecases.models.AuthorInfo
import me.brilalia.usecases.models.PostStatInfo

/**
 * The JSON key commentReplies fills replies, and file is the only nullable property, so a missing
 * file key is expected to stay null.
 */
data class CommentInfo(
    @SerializedName("feedCommentId")
    val feedCommentId: String,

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
    val file: String?,

    @SerializedName("isEdited")
    val isEdited: Boolean,

    @SerializedName("likes")
    val likes: PostStatInfo,

    @SerializedName("commentReplies")
    val replies: List<RepliesInfo>
) : Serializable {
}
