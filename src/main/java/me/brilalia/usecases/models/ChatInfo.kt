/*
 * Holds one chat as Gson reads it from JSON: its id, flags saying which action buttons and the
 * rating view apply, and its messages, taken from the JSON key "chat".
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Each flag defaults to false when built in Kotlin code, and messages is a mutable list that can
 * be changed in place.
 */
data class ChatInfo(
    @SerializedName("chatId")
    val chatId: String,

    @SerializedName("takeToWorkButton")
    val takeToWorkButton: Boolean = false,

    @SerializedName("reTakeToWorkButton")
    val retakeToWorkButton: Boolean = false,

    @SerializedName("assignExecutorButton")
    val assignExecutorButton: Boolean = false,

    @SerializedName("reAssignExecutorButton")
    val reassignExecutorButton: Boolean = false,

    @SerializedName("rejectButton")
    val rejectButton: Boolean = false,

    @SerializedName("rateView")
    val rateView: Boolean = false,

    @SerializedName("completeButton")
    val completeButton: Boolean = false,

    @SerializedName("cancelButton")
    val cancelButton: Boolean = false,
    @SerializedName("chat")
    val messages: MutableList<MessageInfo>
) : Serializable
