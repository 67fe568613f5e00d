/*
 * Describes one submitted request read from JSON: applicationId and applicationDate are required,
 * while the other fields may be absent.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * isConfirmed is a nullable Boolean, so null stays distinct from false and an unset confirmation
 * is kept separate from a refusal.
 */
data class ErcRequestInfo(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("applicationId")
    val applicationId: Int,
    @SerializedName("isConfirmed")
    val isConfirmed: Boolean? = null,
    @SerializedName("applicationDate")
    val applicationDate: Date,
    @SerializedName("accountERC")
    val accountERC: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("reasonDescription")
    val reasonDescription: String? = null,
) : Serializable
