/*
 * Holds one calendar entry as parsed by Gson from the events API.
 */
package me.brilalia.events.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * Serializable, so it can be written with Java serialization; startTime is read from the
 * snake_case key start_time.
 */
data class CalendarInfo(
    @SerializedName("meetingType")
    val meetingType: Int,
    @SerializedName("meetingId")
    val meetingId: String,
    @SerializedName("topic")
    val topic: String,
    @SerializedName("start_time")
    val startTime: Date,
) : Serializable
