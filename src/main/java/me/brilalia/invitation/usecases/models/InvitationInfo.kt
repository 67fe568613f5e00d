/*
 * Holds one invitation as Gson maps it from the JSON fields phone, role, house, apartment and
 * date; being Serializable, it can be put into a Bundle.
 */
package me.brilalia.invitation.usecases.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

data class InvitationInfo(
    @SerializedName("phone") val phone: String,
    @SerializedName("role") val role: String,
    @SerializedName("house") val house: String,
    @SerializedName("apartment") val apartment: String,
    @SerializedName("date") val date: Date,
) : Serializable
