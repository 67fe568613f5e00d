/*
 * Top-level questionnaire payload that pairs its Question list with an Apartment list.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both lists are non-null types without defaults, so the JSON is expected to supply them.
 */
data class QuestionnaireInfo(
    @Expose
    @SerializedName("questions")
    val questions: List<Question>,

    @Expose
    @SerializedName("apartments")
    val apartments: List<Apartment>
) : Serializable
