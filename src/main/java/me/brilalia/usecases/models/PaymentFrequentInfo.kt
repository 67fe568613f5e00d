/*
 * Gson model of a frequent payment: supplier, city code, service and the amount due in toPay.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Properties name, cityCode, serviceCode and serviceId read differently named JSON keys, so
 * renaming them must keep the annotations.
 */
data class PaymentFrequentInfo(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("payName")
        val name: String? = null,
        @SerializedName("briefInfo")
        val briefInfo: String? = null,
        @SerializedName("toPay")
        val toPay: Double = 0.0,
        @SerializedName("supplierId")
        val supplierId: String? = null,
        @SerializedName("cato")
        val cityCode: String? = null,
        @SerializedName("paymentServiceCode")
        val serviceCode: String? = null,
        @SerializedName("paymentService")
        val serviceId: String? = null
) : Serializable
