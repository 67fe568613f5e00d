/*
 * Carries the outcome of an electronic vote payment: a required success flag plus an optional
 * message and action description.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ElectronicVotePaymentInfo(
    @SerializedName("isSuccess")
    val isSuccess: Boolean,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("actionDescription")
    val actionDescription: String? = null,
) : Serializable
