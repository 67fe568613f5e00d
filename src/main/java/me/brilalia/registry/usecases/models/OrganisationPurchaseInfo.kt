/*
 * Holds one year's purchase totals for an organisation; OrganisationPurchasesInfo keeps a list of
 * these.
 */
package me.brilalia.registry.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The contract count and year are read as Int, while sum and scale stay strings.
 */
data class OrganisationPurchaseInfo(
    @SerializedName("numOfContracts") val numberOfContracts: Int,
    @SerializedName("year") val year: Int,
    @SerializedName("sum") val sum: String,
    @SerializedName("scale") val scale: String
) : Serializable
