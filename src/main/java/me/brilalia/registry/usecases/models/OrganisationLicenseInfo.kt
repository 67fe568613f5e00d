/*
 * Holds one licence record of an organisation, read by Gson from JSON; each annotation gives the
 * JSON key, so a Kotlin property can be renamed freely but changing an annotation string changes
 * which key is read.
 */
package me.brilalia.registry.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * The two dates are Date values, while applicationIssueDate stays a String; licenseNumber and
 * dateOfIssue are nullable and may be missing.
 */
data class OrganisationLicenseInfo(
    @SerializedName("name") val name: String,
    @SerializedName("bin") val bin: String,
    @SerializedName("uniqueLicenseNumber") val licenseNumber: String? = null,
    @SerializedName("dateOfLicenseIssue") val dateOfLicense: Date,
    @SerializedName("licensor") val licensor: String,
    @SerializedName("licenseStatus") val licenseStatus: String,
    @SerializedName("typeOfActivity") val typeOfActivity: String,
    @SerializedName("address") val address: String,
    @SerializedName("dateOfCreation") val dateOfCreation: Date,
    @SerializedName("applicationIssueDate") val dateOfIssue: String? = null
) : Serializable
