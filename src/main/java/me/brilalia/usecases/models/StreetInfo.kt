/*
 * A street entry; its selected flag from Selectable is left out of equals, hashCode and copy.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StreetInfo(
    @SerializedName("streetExtraId")
    val streetExtraId: Int,
    @SerializedName("name")
    val name: String? = null
) : Selectable(), Serializable
