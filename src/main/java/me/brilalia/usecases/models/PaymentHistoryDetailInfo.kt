/*
 * Gson model for one entry of payment history: name, payment system and amount.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The system property reads the paySysName key.
 */
data class PaymentHistoryDetailInfo(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("paymentName")
    val name: String? = null,
    @SerializedName("paySysName")
    val system: String? = null,
    @SerializedName("amount")
    val amount: Double = 0.0
) : Serializable
