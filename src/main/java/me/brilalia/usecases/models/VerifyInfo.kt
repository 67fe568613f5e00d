/*
 * Carries a user's verification result as Gson parses it; being Serializable, it travels with the
 * UserInfo that embeds it.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VerifyInfo(
    @Expose @SerializedName("approved") val approved:Boolean = false,
    @Expose @SerializedName("status") val status:String? ="",
    @Expose @SerializedName("message") val message: String? = "",
    @Expose @SerializedName("updFromKGD")val updatedFromKgd:Boolean=false
):Serializable
