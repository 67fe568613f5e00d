/*
 * Pairs one account with the services to pay under it, read or written as JSON by Gson.
 */
package me.brilalia.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson matches the list only under the key exactly as spelled in its annotation.
 */
data class PaymentPackModel(
    @SerializedName("account")
    val account: String,

    @SerializedName("serivces")
    val services: List<PaymentPackServiceModel>
): Serializable
