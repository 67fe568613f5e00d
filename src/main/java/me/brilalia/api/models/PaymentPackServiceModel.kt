/*
 * One service entry of a payment pack: the service id and the amount due.
 */
package me.brilalia.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * sumToPay travels under the sumPay key and is held as a Double.
 */
data class PaymentPackServiceModel(
    @SerializedName("serviceId")
    val serviceId: String,

    @SerializedName("sumPay")
    val sumToPay: Double
): Serializable
