/*
 * Holds the reply to an electronic-vote payment request. Its JSON keys match PaymentFrameInfo's,
 * with formUrl and paymentOperationId read into url and operationId.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each value is nullable and defaults to null.
 */
data class PayElectronicVoteInfo(
		@SerializedName("orderId")
		val orderId: String? = null,
		@SerializedName("formUrl")
		val url: String? = null,
		@SerializedName("paymentOperationId")
		val operationId: String? = null,
		@SerializedName("errorCode")
		val errorCode: String? = null,
		@SerializedName("errorMessage")
		val errorMessage: String? = null,
		@SerializedName("paySystem")
		val paySystem: Int? = null): Serializable
