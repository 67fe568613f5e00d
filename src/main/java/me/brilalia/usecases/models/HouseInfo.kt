/*
 * Gson-mapped house entry with a required numeric extra id and an optional name, also
 * Java-serializable.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HouseInfo(
    @SerializedName("houseExtraId")
    val houseExtraId: Int,

    @SerializedName("name")
    val name: String? = null
) : Selectable(), Serializable
