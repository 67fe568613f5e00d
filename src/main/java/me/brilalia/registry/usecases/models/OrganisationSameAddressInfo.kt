/*
 * Describes another organisation registered at the same address, read by Gson from JSON, with its
 * id, name, identity number and optional head, registration date and contacts.
 */
package me.brilalia.registry.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * Only organisationId, identityNumber and organisationName are non-null; the JSON key headName is
 * read into director.
 */
data class OrganisationSameAddressInfo(
    @SerializedName("organisationId") val organisationId: String,
    @SerializedName("headName") val director: String? = null,
    @SerializedName("identityNumber") val identityNumber: String,
    @SerializedName("registrationDate") val registrationDate: Date? = null,
    @SerializedName("phoneNumber") val phoneNumber: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("organisationName") val organisationName: String
) : Serializable
