/*
 * Summary of one active questionnaire parsed from JSON, where keys "questionnaireID" and
 * "numOfQuestions" map to the differently spelled properties questionnaireId and
 * numberOfQuestions.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

data class ActiveQuestionnairesInfo(
    @SerializedName("title")
    val title: String,

    @SerializedName("questionnaireID")
    val questionnaireId: String,

    @SerializedName("dateOfCreation")
    val dateOfCreation: Date,

    @SerializedName("progress")
    val progress: Double,

    @SerializedName("numOfQuestions")
    val numberOfQuestions: Int
) : Serializable
