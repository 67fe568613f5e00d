/*
 * Identifies a questionnaire, writing voteId under the questionnaireId key.
 */
package me.brilalia.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VoteCodeRequest(
    @SerializedName("questionnaireId")
    val voteId: String
): Serializable
