/*
 * Carries the fields of a new request to be written as JSON under keys matching its property
 * names. It is also Serializable.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is a nullable String that defaults to null, so NewRequest() is valid and requires no
 * field.
 */
data class NewRequest(
    @SerializedName("apartmentId")
    val apartmentId: String? = null,
    @SerializedName("requestLocationId")
    val requestLocationId: String? = null,
    @SerializedName("requestCategoryId")
    val requestCategoryId: String? = null,
    @SerializedName("requestSubCategoryId")
    val requestSubCategoryId: String? = null,
    @SerializedName("dataMessage")
    val dataMessage: String? = null,
    @SerializedName("userMessage")
    val userMessage: String? = null
) : Serializable
