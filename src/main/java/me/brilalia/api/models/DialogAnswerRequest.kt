/*
 * Answer request with an id, a type, a positive or negative flag sent as isUserAnsPositive, and a
 * nullable optionId.
 */
package me.brilalia.api.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DialogAnswerRequest(
    @SerializedName("id")
    val id: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("isUserAnsPositive") val isUserAnswerPositive: Boolean,
    @SerializedName("optionId") val optionId: String?
):Serializable
