package me.brilalia.api.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Запрос на изменение статуса оплаты за электронный бюллетень
 */
data class ElectronicVotePaymentStateRequest(
    @SerializedName("orderId") val orderId:String?,
    @SerializedName("isSuccess") val isSuccess:Boolean
): Serializable
