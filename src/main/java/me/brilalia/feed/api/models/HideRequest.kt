/*
 * Request body carrying one feed id, which Gson writes under the key feedId.
 */
package me.brilalia.feed.api.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class HideRequest(
        @SerializedName(value = "feedId") val feedId: String
) : Serializable
