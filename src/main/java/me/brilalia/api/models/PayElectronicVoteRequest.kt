package me.brilalia.api.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Данные оплаты участия в электронном голосовании
 */
data class PayElectronicVoteRequest(
    /** Идентификатор платёжного сервиса */
    @SerializedName("paymentService")
    val paymentServiceId: String,
    /** Идентификатор условий оплаты электронного голосования */
    @SerializedName("condEV")
    val id: String?,
    /** Сумма оплаты */
    @SerializedName("sumPay")
    val sum: Double,
    /** Описание оплаты */
    @SerializedName("orderDescription")
    val description: String
): Serializable
