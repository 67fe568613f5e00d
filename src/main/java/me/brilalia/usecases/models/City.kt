/*
 * Describes one city read from JSON, with every field optional, usable as a selectable item.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class City(
    @SerializedName("rco")
    val rco: String? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("code")
    val code: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("shortName")
    val shortName: String? = null
) : Selectable(), Serializable {
    override fun toString(): String {
        // A null name prints as an empty string rather than "null".
        return "${name?:""}"
    }
}
