/*
 * One question with its id, name and list of answers, read from JSON by Gson.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Question(
    @Expose
    @SerializedName("id")
    val id: String,

    @Expose
    @SerializedName("name")
    val name: String,

    @Expose
    @SerializedName("answers")
    val answers: List<Answer>
) : Serializable
