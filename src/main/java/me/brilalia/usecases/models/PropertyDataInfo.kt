/*
 * Describes a property-data record read by Gson, where the orderDescription, condPDId,
 * paymentService and sumPay keys fill renamed fields.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor; JSON that lacks a key then
 * leaves null, 0.0 or a new LocalizedInfo.
 */
data class PropertyDataInfo(
        @SerializedName("propertyDataId") val propertyDataId: String? = null,
        @SerializedName("orderDescription") val description: String? = null,
        @SerializedName("fileSize") val fileSize: String? = null,
        @SerializedName("dateOfFormation") val dateOfFormation: Date? = null,
        @SerializedName("condPDId") val conditionPropertyDataId: String? = null,
        @SerializedName("paymentService") val paymentServiceId: String? = null,
        @SerializedName("name") val name: LocalizedInfo = LocalizedInfo(),
        @SerializedName("sumPay") val sum: Double = 0.0) : Serializable
