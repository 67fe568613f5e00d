package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * image is relative to the backend until the menu prefixes it; link is opened on a tap.
 */
data class BannerInfo(
    @SerializedName("bannerType")
    val bannerType: String? = null,

    @SerializedName("link")
    val link: String? = null,

    @SerializedName("image")
    val image: String? = null
) : Serializable
