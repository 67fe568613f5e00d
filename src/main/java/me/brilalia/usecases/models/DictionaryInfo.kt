/*
 * Holds one dictionary entry read from JSON through Gson, with each property bound to the key
 * named in its SerializedName annotation.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only id is non-nullable; the other fields may be null.
 */
data class DictionaryInfo(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("shortName")
    val shortName: String? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
) : Serializable
