/*
 * Carries one application record that Gson fills from JSON, and implements Serializable so the
 * whole object can be written out by Java serialization.
 */
package me.brilalia.join_ssk.usecases.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson matches the annotated keys, not the property names, so the key headName fills director and
 * iiN_BIN fills iinOrBin.
 */
data class JoinSskApplicationInfo(
    @SerializedName("id") val id: String,
    @SerializedName("headName") val director: String,
    @SerializedName("iiN_BIN") val iinOrBin: String,
    @SerializedName("organisationName") val organisationName: String,
    @SerializedName("address") val address: String,
    @SerializedName("identityNumber") val identityNumber: String,
    @SerializedName("phoneNumber") val phoneNumber: String,
    @SerializedName("fullName") val fullName: String,
    @SerializedName("organizationId") val organisationId: String
) : Serializable
