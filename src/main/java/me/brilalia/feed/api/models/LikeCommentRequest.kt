/*
 * Like request body that Gson writes as feedCommentId and an optional commentReplyId. Implements
 * java.io.Serializable.
 */
package me.brilalia.feed.api.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LikeCommentRequest(
        @SerializedName("feedCommentId") val feedCommentId: String,
        @SerializedName("commentReplyId") val commentReplyId: String?
) : Serializable
