/*
 * Groups history entries under one date, as Gson reads them from JSON.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * historyPayments defaults to empty, not null.
 */
data class PaymentHistoryInfo(
    @SerializedName("date")
    val date: Date? = null,
    @SerializedName("historyPayments")
    val historyPayments: List<PaymentHistoryDetailInfo> = emptyList()
) : Serializable
