/*
 * Holds post counts read by Gson; keys missing from the JSON keep the defaults false and 0.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PostStatInfo (
    @SerializedName("you") val you: Boolean = false,
    @SerializedName("total") val total: Int = 0
) : Serializable
