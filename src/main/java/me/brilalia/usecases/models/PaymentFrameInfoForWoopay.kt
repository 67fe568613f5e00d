/*
 * Gson-mapped reply carrying a payment frame URL and two operation numbers.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Absent keys leave a null URL and zero numbers.
 */
data class PaymentFrameInfoForWoopay(
    @SerializedName("frame_url")
    val frameUrl: String? = null,
    @SerializedName("operation_id")
    val operationId: Int = 0,
    @SerializedName("payment_operation")
    val paymentOperation: Int = 0
) : Serializable
