/*
 * Holds payment account identifiers for Gson to map to and from JSON.
 */
package me.brilalia.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All four fields are nullable, and Gson's default leaves null ones out when writing JSON.
 */
data class PaymentAccountRequest(
    @SerializedName("paymentServiceId")
    val serviceId: String?,

    @SerializedName("cato")
    val cityCode: String?,

    @SerializedName("accountId")
    val accountId: String?,

    @SerializedName("supplierId")
    val supplierId: String?
) : Serializable
