/*
 * Holds one affiliate record of an organisation as a Gson-mapped, Serializable value; every field
 * is non-null and has no default.
 */
package me.brilalia.registry.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * The director property is read from the JSON key headName, so renaming the property leaves the
 * JSON unchanged.
 */
data class OrganisationAffilatesInfo(
        @SerializedName("type") val type: String,
        @SerializedName("headName") val director: String,
        @SerializedName("identityNumber") val identityNumber: String,
        @SerializedName("registrationDate") val registrationDate: Date,
        @SerializedName("phoneNumber") val phoneNumber: String,
        @SerializedName("email") val email: String
): Serializable
