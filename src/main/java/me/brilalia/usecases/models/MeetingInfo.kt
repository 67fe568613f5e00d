/*
 * Gson-mapped meeting summary using the same keys as MeetingDetailedInfo, minus agenda, join link
 * and audience.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * No property has a default or nullable type, so each constructor call must pass all seven values,
 * including a Date start time and a textual duration.
 */
data class MeetingInfo(
    @SerializedName("meetingId")
    val meetingId: String,

    @SerializedName("zoomMeetingId")
    val zoomMeetingId: String,

    @SerializedName("topic")
    val topic: String,

    @SerializedName("start_time")
    val startTime: Date,

    @SerializedName("duration")
    val duration: String,

    @SerializedName("numOfRegistrants")
    val numberOfRegistrants: Int,

    @SerializedName("isRegistered")
    val isRegistered: Boolean

): Serializable
