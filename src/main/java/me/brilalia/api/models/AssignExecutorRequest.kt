package me.brilalia.api.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Запрос на назначение исполнителя на заявку.
 */
data class AssignExecutorRequest(
    @SerializedName("chatId")
    val chatId: String,
    @SerializedName("executorId")
    val executorId: String
): Serializable
