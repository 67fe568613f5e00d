/*
 * Sends a rating for a chat, as a numeric value plus free-text feedback, serialized to JSON by
 * Gson.
 */
package me.brilalia.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RateWorkRequest(
    @SerializedName("chatId")
    val chatId: String,

    @SerializedName("ratingValue")
    val ratingValue: Int,

    @SerializedName("feedback")
    val feedback: String
): Serializable
