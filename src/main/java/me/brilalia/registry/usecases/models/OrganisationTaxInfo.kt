/*
 * Holds one yearly tax payment, which Gson maps from the JSON keys year, sum and scale.
 */
package me.brilalia.registry.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrganisationTaxInfo(
    @SerializedName("year")
    val year: Int,
    @SerializedName("sum")
    val sum: String,
    @SerializedName("scale")
    val scale: String
) : Serializable {

}
