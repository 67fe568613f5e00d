/*
 * Groups an organisation's yearly tax entries under its id, with Gson filling taxes from the JSON
 * key taxPayments.
 */
package me.brilalia.registry.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrganisationTaxesInfo(
    @SerializedName("id")
    val id: String,
    @SerializedName("taxPayments")
    val taxes: List<OrganisationTaxInfo>
) : Serializable {

}
