/*
 * Pairs a token with a Firebase token for saving, serialized by Gson.
 */
package me.brilalia.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * token may be null, while firebaseToken is required.
 */
data class SaveTokenRequest(

    @SerializedName("token")
    val token: String?,

    @SerializedName("firebaseToken")
    val firebaseToken: String
): Serializable
