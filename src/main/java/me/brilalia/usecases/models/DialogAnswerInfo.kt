/*
 * Carries a dialog answer whose one field, houseExtraId, stays null when absent.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DialogAnswerInfo(
    @SerializedName("houseExtraId") val houseExtraId: Int? = null,
) : Serializable
