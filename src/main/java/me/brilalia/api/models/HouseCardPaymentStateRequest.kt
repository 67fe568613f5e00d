package me.brilalia.api.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Состояние оплаты поквартирной карточки
 */
data class HouseCardPaymentStateRequest(
    /** Идентификатор заказа */
    @SerializedName("orderId")
    val orderId: String?,
    /** Идентификатор операции по оплате */
    @SerializedName("paymentOperationId")
    val paymentOperationId: String?,
    /** Признак успешной оплаты */
    @SerializedName("isSuccess")
    val isSuccess: Boolean
): Serializable
