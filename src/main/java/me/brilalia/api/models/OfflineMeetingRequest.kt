package me.brilalia.api.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Заявка на участие в очном собрании
 */
data class OfflineMeetingRequest(
    /** Идентификатор собрания */
    @SerializedName("meetingId")
    val meetingId: String
): Serializable
