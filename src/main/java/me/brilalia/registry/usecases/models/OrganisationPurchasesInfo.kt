/*
 * Groups an organisation's yearly purchase records under an id.
 */
package me.brilalia.registry.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key gzSupplier fills the suppliers list.
 */
data class OrganisationPurchasesInfo(
    @SerializedName("id") val id: String,
    @SerializedName("gzSupplier") val suppliers: List<OrganisationPurchaseInfo>
) : Serializable
