package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The answer to an IIN check.
 */
data class BmgInfo(
    @SerializedName("isSuccess")
    val isSuccess: Boolean = false,

    @SerializedName("message")
    val message: String? = null
) : Serializable
