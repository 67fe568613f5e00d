/*
 * Holds one feed post in detail form as Gson maps it from JSON, including the post's author,
 * attachment URLs, publication date and stat blocks.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * Every parameter has a default, so Gson can call the no-arg constructor and any absent key keeps
 * its default; JSON key fileUrls fills filesUrl.
 */
data class FeedDetailInfo(
    @SerializedName("id")
        val id: String? = null,
    @SerializedName("feedId")
        val feedId: String? = null,
    @SerializedName("author")
        val author: AuthorInfo = AuthorInfo(),
    @SerializedName("title")
        val title: String? = null,
    @SerializedName("content")
        val content: String? = null,
    @SerializedName("fileUrls")
        val filesUrl: List<String> = emptyList(),
    @SerializedName("dateOfPublication")
        val dateOfPublication: Date? = null,
    @SerializedName("likes")
        val likes: PostStatInfo = PostStatInfo(),
    @SerializedName("views")
        val views: PostStatInfo = PostStatInfo(),
    @SerializedName("comments")
        val comments: PostStatInfo = PostStatInfo()
) : Serializable
