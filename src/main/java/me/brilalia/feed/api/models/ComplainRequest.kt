/*
 * Complaint request body that Gson writes as feedId, feedComplainCategory and complainText. The
 * category defaults to null and the text may be null. Implements java.io.Serializable.
 */
package me.brilalia.feed.api.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ComplainRequest(
        @SerializedName("feedId") val postId: String,
        @SerializedName("feedComplainCategory") val complaintId: String? = null,
        @SerializedName("complainText") val text: String?
) : Serializable
