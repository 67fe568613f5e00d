package me.brilalia.base

import com.google.gson.annotations.SerializedName

/**
 * An error body of the backend with a code, such as "AlreadyExistingObject".
 */
data class ErrorCode(
    @SerializedName("code") val code: String,
    @SerializedName("message") val message: String
)

/**
 * An error body of the backend with a message only.
 */
data class ErrorMessage(
    @SerializedName("message") val message: String
)
