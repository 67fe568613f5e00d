/*
 * One localized text held under three Gson keys, kk, ru and en; each may be null.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LocalizedInfo(

    @SerializedName("kk")
    val kk: String? = null,

    @SerializedName("ru")
    val ru: String? = null,

    @SerializedName("en")
    val en: String? = null

) : Serializable
