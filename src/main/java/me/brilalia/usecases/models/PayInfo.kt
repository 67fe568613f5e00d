/*
 * Describes a payment and can be written with Java serialization. The amount defaults to 0.0,
 * while the account, supplier and service stay null unless given.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PayInfo (
    @SerializedName("account")
    val account: String? = null,
    @SerializedName("amount")
    val amount: Double = 0.0,
    @SerializedName("supplierId")
    val supplierId: String? = null,
    @SerializedName("paymentService")
    val paymentService: String? = null) : Serializable
