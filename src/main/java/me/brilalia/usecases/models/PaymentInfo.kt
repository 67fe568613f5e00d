/*
 * Gson model of a supplier's payment details: its accounts, address, frequent flag and commission
 * settings.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * isFrequent stays null, not false, when the key is absent; commission amounts default to 0.0 and
 * accounts to an empty list.
 */
data class PaymentInfo(
        @SerializedName("supplierName")
        val supplierName: String? = null,
        @SerializedName("isFrequent")
        val isFrequent: Boolean? = null,
        @SerializedName("accounts")
        val accounts: List<PaymentAccountInfo> = emptyList(),
        @SerializedName("address")
        val address: String? = null,
        @SerializedName("commissionType")
        val commissionType: String? = null,
        @SerializedName("commissionPercent")
        val commissionPercent: Double = 0.0,
        @SerializedName("commissionPrice")
        val commissionPrice: Double = 0.0
) : Serializable
