/*
 * Describes a dialog window by id, type and message, plus optional DialogWindowOptionsInfo
 * choices.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The options field defaults to null, not an empty list, when the JSON lacks it.
 */
data class DialogWindowInfo(
    @SerializedName("id") val id: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("options") val options: List<DialogWindowOptionsInfo>? = null
) : Serializable
