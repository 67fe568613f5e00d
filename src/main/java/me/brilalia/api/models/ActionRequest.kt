/*
 * Request body with a chat id and text, both nullable and defaulting to null.
 */
package me.brilalia.api.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ActionRequest(
    @SerializedName("chatId")
    val chatId: String? = null,
    @SerializedName("text")
    val text: String? = null
): Serializable
