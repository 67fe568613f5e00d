/*
 * Holds one phone number that Gson writes and reads under the JSON name phoneNumber.
 */
package me.brilalia.api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SendCodeRequest(
    @Expose @SerializedName("phoneNumber") val phoneNumber: String
): Serializable
