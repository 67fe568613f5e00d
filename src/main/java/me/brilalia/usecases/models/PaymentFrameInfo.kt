/*
 * Holds the reply that opens a payment form: the order and operation ids, the form URL, an error
 * code and message, and the pay system number.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each field is nullable and defaults to null.
 */
data class PaymentFrameInfo (
        @SerializedName("orderId")
        val orderId: String? = null,
        @SerializedName("formUrl")
        val formUrl: String? = null,
        @SerializedName("paymentOperationId")
        val paymentOperationId: String? = null,
        @SerializedName("errorCode")
        val errorCode: String? = null,
        @SerializedName("errorMessage")
        val errorMessage: String? = null,
        @SerializedName("paySystem")
        val paySystem: Int? = null) : Serializable
