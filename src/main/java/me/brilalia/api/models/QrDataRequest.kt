/*
 * Request body with an integer qs and a string key, mapped to JSON by Gson.
 */
package me.brilalia.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class QrDataRequest(

    @SerializedName("qs")
    val qs: Int,

    @SerializedName("key")
    val key: String
): Serializable
