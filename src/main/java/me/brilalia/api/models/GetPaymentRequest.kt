package me.brilalia.api.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Данные платежа
 */
data class GetPaymentRequest(
    /** Пакет платежей */
    @SerializedName("pack")
    val pack: List<PaymentPackModel>,
    /** Идентификатор поставщика услуг */
    @SerializedName("supplierId")
    val supplierId: String,
    /** Наименование поставщика услуг */
    @SerializedName("supplierName")
    val supplierName: String,
    /** Код населённого пункта */
    @SerializedName("cato")
    val cityCode: String,
    /** Сумма списания */
    @SerializedName("amount")
    val amount: Double,
    /** Комиссия */
    @SerializedName("sumComission")
    val commission: Double,
    /** Признак частого платежа */
    @SerializedName("isFrequent")
    val isFrequent: Boolean,
    /** Описание платежа */
    @SerializedName("briefInfo")
    val briefInfo: String
): Serializable
