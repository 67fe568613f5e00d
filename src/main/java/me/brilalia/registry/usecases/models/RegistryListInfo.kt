/*
 * Holds one registry list entry that Gson builds from JSON, with text fields and a map position.
 */
package me.brilalia.registry.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RegistryListInfo(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("cato")
    val cato: String,
    @SerializedName("oked")
    val oked: String,
    @SerializedName("lat")
    val latitude: Double,
    @SerializedName("lon")
    val longitude: Double
) : Serializable {

}
