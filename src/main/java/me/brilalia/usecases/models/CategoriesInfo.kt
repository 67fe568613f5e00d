/*
 * Holds the menu categories and banners read from JSON by Gson, each defaulting to an empty list.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CategoriesInfo(
    @SerializedName("menu" )
    val menu     : List<CategoryInfo> = listOf(),
    @SerializedName("banner" )
    val banner   : List<BannerInfo>   = listOf()
) : Serializable
