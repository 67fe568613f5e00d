/*
 * Maps one notification from JSON, and is Serializable so it can pass through Java serialization.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * A constructor call must supply date, title, text, imageUrl and notificationType, while the rest
 * default to null. The JSON key "name" fills paymentName, so renaming the property leaves the key
 * unchanged but editing the annotation does not.
 */
data class NotificationInfo(
    @SerializedName("date")
    val date: Date,
    @SerializedName("title")
    val title: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("notificationType")
    val notificationType: String,
    @SerializedName("objectId")
    val objectId: String? = null,
    @SerializedName("cityCode")
    val cityCode: String? = null,
    @SerializedName("supplierId")
    val supplierId: String? = null,
    @SerializedName("name")
    val paymentName: String? = null,
    @SerializedName("feedId")
    val feedId: String? = null
) : Serializable
