/*
 * Request body that Gson writes with keys feedId, feedCommentId and commentReplyId; only the feed
 * id is required, and the comment and reply ids may be null.
 */
package me.brilalia.feed.api.models

import com.google.gson.annotations.SerializedName

data class CommentRequest(
        @SerializedName(value = "feedId") val id: String,
        @SerializedName(value = "feedCommentId") val commentId: String?,
        @SerializedName(value = "commentReplyId") val replyId: String?
)
