/*
 * Holds one dialog choice as an id and a name, both nullable.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DialogWindowOptionsInfo(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
) : Serializable
