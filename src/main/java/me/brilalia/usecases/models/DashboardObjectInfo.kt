/*
 * Describes one object on a dashboard: ids, name, status, action strings, room type code, note and
 * a sort value.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The keys actionsOnObject and genTypeOfRoomCode map to actions and placementType, and missing
 * keys keep the defaults.
 */
data class DashboardObjectInfo(
    @SerializedName("id") val id: String? = null,
    @SerializedName("apartmentId") val apartmentId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("actionsOnObject") val actions: List<String> = emptyList(),
    @SerializedName("genTypeOfRoomCode") val placementType: String? = null,
    @SerializedName("note") val note: String? = null,
    @SerializedName("sort") val sort: Int = 0,
) : Serializable
