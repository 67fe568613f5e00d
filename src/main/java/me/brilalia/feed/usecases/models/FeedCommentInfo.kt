/*
 * Models a feed post with its comments as Gson reads it, forming a three-level tree: this post,
 * its CommentInfo list, and the RepliesInfo list under each comment.
 */
package me.brilalia.feed.usecases.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

import me.brilalia.usecases.models.AuthorInfo
import me.brilalia.usecases.models.PostStatInfo

/**
 * The JSON key feedId fills id. Defaults for author, fileUrl, likes and comments apply only when
 * Kotlin calls the constructor; Gson can build the object without it, so absent keys may leave
 * these null.
 */
data class FeedCommentInfo(

    @SerializedName("feedId")
    val id: String,

    @SerializedName("author")
    val author: AuthorInfo = AuthorInfo(),

    @SerializedName("title")
    val title: String?,

    @SerializedName("content")
    val content: String,

    @SerializedName("fileUrl")
    val fileUrl: List<String> = listOf(),

    @SerializedName("nameOfFeed")
    val nameOfFeed: String,

    @SerializedName("dateOfPublication")
    val dateOfPublication: Date,

    @SerializedName("likes")
    val likes: PostStatInfo = PostStatInfo(),

    @SerializedName("feedComment")
    val comments:List<CommentInfo> = listOf()

) : Serializable {
}
