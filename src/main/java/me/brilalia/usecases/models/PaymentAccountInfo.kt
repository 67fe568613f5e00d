/*
 * Holds a payment account and its services, read from the accShortName and accountID keys.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only services lacks a default, so it must be supplied.
 */
data class PaymentAccountInfo (
    @SerializedName(value="accShortName")
    val accountShortName: String? = null,
    @SerializedName("accountID")
    val accountId: String? = null,
    @SerializedName("services")
    val services: List<PaymentServiceInfo>) : Serializable
