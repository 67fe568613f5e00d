package me.brilalia.usecases.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * selected is the user's choice on this device; it is not part of the server's answer.
 */
data class Answer(
    @Expose
    @SerializedName("id")
    val id: String,

    @Expose
    @SerializedName("name")
    val name: String,

    var selected: Boolean = false
) : Serializable
