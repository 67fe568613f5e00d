/*
 * Describes one post inside a feed listing: beyond the detail fields it adds a link, the feed's
 * type and name, a config block and a more flag.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * Nested objects default to fresh empty instances, so a missing key never leaves them null; Java
 * serialization succeeds only if AuthorInfo, PostStatInfo and FeedConfigInfo are serializable too.
 */
data class FeedPostInfo(
    @SerializedName("id")
        val id: String? = null,
    @SerializedName("author")
        val author: AuthorInfo = AuthorInfo(),
    @SerializedName("title")
        val title: String? = null,
    @SerializedName("content")
        val content: String? = null,
    @SerializedName("fileUrls")
        val filesUrl: List<String> = emptyList(),
    @SerializedName("link")
        val link: String? = null,
    @SerializedName("dateOfPublication")
        val dateOfPublication: Date? = null,
    @SerializedName("likes")
        val likes: PostStatInfo = PostStatInfo(),
    @SerializedName("views")
        val views: PostStatInfo = PostStatInfo(),
    @SerializedName("comments")
        val comments: PostStatInfo = PostStatInfo(),
    @SerializedName("typeOfFeed")
        val typeOfFeed: String? = null,
    @SerializedName("nameOfFeed")
        val nameOfFeed: String? = null,
    @SerializedName("config")
        val config: FeedConfigInfo = FeedConfigInfo(),
    @SerializedName("more")
        val more: Boolean = false
) : Serializable
