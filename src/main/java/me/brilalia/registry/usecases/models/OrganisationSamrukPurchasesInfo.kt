/*
 * Holds one organisation's supplier purchase records, which Gson reads from the JSON keys id and
 * skSupplier.
 */
package me.brilalia.registry.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrganisationSamrukPurchasesInfo(
    @SerializedName("id")
    val id: String,
    @SerializedName("skSupplier")
    val suppliers: List<OrganisationPurchaseInfo>
) : Serializable {

}
