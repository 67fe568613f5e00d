/*
 * Wraps one page of feed posts with a count and an optional dialog window, all mapped from JSON by
 * Gson.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FeedInfo(
    @SerializedName("data")
        val data: List<FeedPostInfo> = emptyList(),
    @SerializedName("count")
        val count: Int = 0,
    @SerializedName("dialogWindow")
        val dialogWindow: DialogWindowInfo? = null,
) : Serializable
