/*
 * Gson fills name and imageUrl from same-named JSON keys; either absent stays null.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AuthorInfo(
    @SerializedName("name")
    val name: String? = null,

    @SerializedName("imageUrl")
    val imageUrl: String? = null
) : Serializable
