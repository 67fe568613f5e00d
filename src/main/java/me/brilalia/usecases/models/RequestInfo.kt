/*
 * Describes one request as Gson reads it from JSON, with each property filled from the key in its
 * SerializedName annotation.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * The JSON key requestId fills requestNumber, apart from id. The nullable apartment, category,
 * address, urgency and executor fields default to null only when the object is built in Kotlin
 * code.
 */
data class RequestInfo(
    @SerializedName("id")
    val id: String,
    @SerializedName("requestId")
    val requestNumber: String,
    @SerializedName("dateOfCreation")
    val dateOfCreation: Date,
    @SerializedName("apartmentName")
    val apartmentName: String? = null,
    @SerializedName("apartmentNumber")
    val apartmentNumber: String? = null,
    @SerializedName("apartmentType")
    val apartmentType: String? = null,
    @SerializedName("status")
    val status: String,
    @SerializedName("categoryIcon")
    val categoryIcon: String,
    @SerializedName("categoryName")
    val categoryName: String? = null,
    @SerializedName("subCategoryName")
    val subCategoryName: String? = null,
    @SerializedName("chatId")
    val chatId: String,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("urgencyLevel")
    val urgencyLevel: Int? = null,
    @SerializedName("executor")
    val executor: String? = null
) : Serializable
