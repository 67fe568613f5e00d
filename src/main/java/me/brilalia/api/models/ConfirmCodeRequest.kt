/*
 * Request body pairing a username with a code; both fields are required non-null strings exposed
 * to Gson.
 */
package me.brilalia.api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ConfirmCodeRequest(
    @Expose @SerializedName("username" ) val username : String,
    @Expose @SerializedName("code"     ) val code     : String
):Serializable
