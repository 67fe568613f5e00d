/*
 * Models one menu entry as read by Gson: its name, icon, active and debug status, enabled and
 * favourite flags, nested subcategories, and a target given by id, code or url. Every field is
 * nullable and defaults to null, so callers must handle any missing key.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CategoryInfo(
    @SerializedName("id" ) val id : String? = null,
    @SerializedName("name" ) val name : String? = null,
    @SerializedName("icon" ) val icon : CategoryIcon? = null,
    @SerializedName("active" ) val active : CategoryStatus? = null,
    @SerializedName("debug" ) val debug : CategoryStatus? = null,
    @SerializedName("isEnabled" ) val isEnabled : Boolean? = null,
    @SerializedName("isFavourite" ) val isFavourite : Boolean? = null,
    @SerializedName("items"      ) val items      : List<SubcategoryInfo>? = null,
    @SerializedName("targetId"   ) val targetId   : Int?    = null,
    @SerializedName("targetCode" ) val targetCode : String? = null,
    @SerializedName("url"        ) val url        : String? = null,
    @SerializedName("baseType"   ) val baseType   : String? = null
) : Serializable
