/*
 * Carries one application's status as Gson parses it from JSON, with applicationDate read into a
 * Date, and is Serializable for Java object streams.
 */
package me.brilalia.join_ssk.usecases.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

/**
 * isConfirmed, reason and organisationId are nullable, so a JSON reply that lacks those keys
 * leaves them null.
 */
data class JoinSskStatusInfo(
    @SerializedName("id") val id: String,
    @SerializedName("applicationId") val applicationId: Int,
    @SerializedName("isConfirmed") val isConfirmed: Boolean? = null,
    @SerializedName("applicationDate") val applicationDate: Date,
    @SerializedName("phoneNumber") val phoneNumber: String,
    @SerializedName("iiN_BIN") val iinOrBin: String,
    @SerializedName("reasonDescription") val reason: String? = null,
    @SerializedName("organisationId") val organisationId: String? = null
) : Serializable
