/*
 * Holds a vote dashboard that Gson builds from JSON: author, title, publication and expiration
 * dates, voter counts by outcome, time and vote progress, and the dashboard's objects as
 * DashboardObjectInfo entries.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Gson can use the no-argument constructor and any key missing
 * from the JSON keeps its default; questionnaireID and objects map to voteId and placements.
 */
data class DashboardInfo(
    @SerializedName("author") val authorInfo: AuthorInfo = AuthorInfo(),
    @SerializedName("title") val title: String? = null,
    @SerializedName("questionnaireID") val voteId: String? = null,
    @SerializedName("dateOfPublication") val dateOfPublication: String? = null,
    @SerializedName("dateOfExpiration") val dateOfExpiration: String? = null,
    @SerializedName("all") val all: Int = 0,
    @SerializedName("voted") val voted: Int = 0,
    @SerializedName("votedOnPaper") val votedOnPaper: Int = 0,
    @SerializedName("didNotVote") val didNotVote: Int = 0,
    @SerializedName("noVoter") val noVoter: Int = 0,
    @SerializedName("refusedToVote") val refusedToVote: Int = 0,
    @SerializedName("objects") val placements: List<DashboardObjectInfo> = emptyList(),
    @SerializedName("timeProgress") val timeProgress: Double = 0.0,
    @SerializedName("voteProgress") val voteProgress: Double = 0.0,
) : Serializable
