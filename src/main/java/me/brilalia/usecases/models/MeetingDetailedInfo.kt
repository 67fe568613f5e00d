/*
 * Gson-mapped full meeting record with ids, topic, agenda, start time, duration, registrant count
 * and flag, join link and audience list.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor: absent strings become
 * empty, forWhom an empty list, and only startTime null.
 */
data class MeetingDetailedInfo(
    @SerializedName("meetingId")
    val meetingId: String = "",

    @SerializedName("zoomMeetingId")
    val zoomMeetingId: String = "",

    @SerializedName("topic")
    val topic: String = "",

    @SerializedName("agenda")
    val agenda: String = "",

    @SerializedName("start_time")
    val startTime: Date? = null,

    @SerializedName("duration")
    val duration: String = "",

    @SerializedName("numOfRegistrants")
    val numberOfRegistrants: Int = 0,

    @SerializedName("isRegistered")
    val isRegistered: Boolean = false,

    @SerializedName("join_url")
    val joinUrl: String = "",

    @SerializedName("forWhom")
    val forWhom: List<String> = emptyList()
): Serializable
