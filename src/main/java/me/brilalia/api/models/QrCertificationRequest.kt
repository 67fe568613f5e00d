/*
 * Holds one vote id that Gson writes and reads under the JSON name voteId.
 */
package me.brilalia.api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class QrCertificationRequest(
    @Expose @SerializedName("voteId") val voteId: String
): Serializable
