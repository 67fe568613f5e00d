/*
 * Result of creating a request, read from JSON by Gson.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key requestId fills requestNumber, so the key and property names differ.
 */
data class RequestCreatedInfo(
    @SerializedName("requestId")
    val requestNumber: String,

    @SerializedName("chatId")
    val chatId: String
) : Serializable
