/*
 * Holds one subcategory entry mapped from JSON by Gson, one field per key, and is Serializable.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to null, so absent keys stay null; non-null CategoryIcon or CategoryStatus
 * values must be Serializable too.
 */
data class SubcategoryInfo(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("icon") val icon: CategoryIcon? = null,
    @SerializedName("active") val active: CategoryStatus? = null,
    @SerializedName("debug") val debug: CategoryStatus? = null,
    @SerializedName("isEnabled") val isEnabled: Boolean? = null,
    @SerializedName("isFavourite") val isFavourite: Boolean? = null,
    @SerializedName("targetId") val targetId: Int? = null,
    @SerializedName("targetCode") val targetCode: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("baseType") val baseType: String? = null
) : Serializable
