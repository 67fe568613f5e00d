package me.brilalia.api.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Данные оплаты поквартирной карточки
 */
data class PayHouseCardRequest(
    /** Идентификатор платёжного сервиса */
    @SerializedName("paymentService")
    val paymentServiceId: String?,
    /** Идентификатор поквартирной карточки */
    @SerializedName("propertyDataId")
    val propertyDataId: String?,
    /** Идентификатор условий оплаты поквартирной карточки */
    @SerializedName("condPDId")
    val conditionPropertyDataId: String?,
    /** Сумма оплаты */
    @SerializedName("sumPay")
    val sum: Double,
    /** Описание оплаты */
    @SerializedName("orderDescription")
    val description: String?
): Serializable
