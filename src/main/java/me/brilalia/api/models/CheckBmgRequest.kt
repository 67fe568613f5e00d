/*
 * Request body with one nullable iin; @Expose keeps it serialized under expose-only Gson
 * configurations.
 */
package me.brilalia.api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CheckBmgRequest(
    @Expose @SerializedName("iin" ) val iin: String? = null
): Serializable
