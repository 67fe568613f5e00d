/*
 * Describes one category icon's look: an image url plus background, text and border colour values,
 * all optional strings mapped by Gson.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CategoryIcon(
    @SerializedName("id" ) val id : String? = null,
    @SerializedName("background" ) val background : String? = null,
    @SerializedName("url" ) val url : String? = null,
    @SerializedName("textColor" ) val textColor : String? = null,
    @SerializedName("borderColor" ) val borderColor : String? = null
) : Serializable
