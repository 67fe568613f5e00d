/*
 * Carries one offline meeting's details under Gson key names and can be written with Java
 * serialization; the keys start_time and numOfRegistrants are read into camel-case properties.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * Every parameter has a default, so omitted values become an empty string, zero, false, null or an
 * empty list.
 */
data class OfflineMeetingDetailedInfo (
    @SerializedName("meetingId")
    val meetingId: String = "",
    @SerializedName("topic")
    val topic: String = "",
    @SerializedName("agenda")
    val agenda: String = "",
    @SerializedName("start_time")
    val startTime: Date? = null,
	@SerializedName("numOfRegistrants")
	val numberOfRegistrants: Int = 0,
    @SerializedName("isRegistered")
    val isRegistered: Boolean = false,
    @SerializedName("address")
    val address: String = "",
    @SerializedName("forWhom")
    val forWhom: List<String> = listOf()) : Serializable
