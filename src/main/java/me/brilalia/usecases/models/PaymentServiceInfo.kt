/*
 * Gson model of a payment service with an editable current amount.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * As a constructor var, currentPay takes part in equals and hashCode.
 */
data class PaymentServiceInfo(
        @SerializedName("serviceId")
        val serviceId: String? = null,
        @SerializedName("serviceName")
        val serviceName: String? = null,
        @SerializedName("currentPay")
        var currentPay: Double = 0.0
) : Selectable(), Serializable
