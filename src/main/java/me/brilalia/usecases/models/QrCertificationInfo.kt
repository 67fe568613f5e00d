/*
 * Certificate details that Gson reads from JSON through the SerializedName keys; the class is
 * Serializable, so the whole object can be passed on as one value.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field has a default, so a key missing from the JSON leaves its field null, or false for
 * the non-null certificationId.
 */
data class QrCertificationInfo(
    @SerializedName("active") val isActive: Boolean? = null,
    @SerializedName("certificateNumber") val certificateNumber: String? = null,
    @SerializedName("fullName") val fullName: String? = null,
    @SerializedName("fieldActivityName") val fieldActivityName: String? = null,
    @SerializedName("qualificationName") val qualificationName: String? = null,
    @SerializedName("dateOfIssue") val dateOfIssue: String? = null,
    @SerializedName("dateOfExpiration") val dateOfExpiration: String? = null,
    @SerializedName("certificationCenterName") val certificationCenterName: String? = null,
    @SerializedName("certificationId") val certificationId: Boolean = false
) : Serializable
