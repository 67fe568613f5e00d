/*
 * Pairs an id with a name; Gson maps them to the JSON fields id and name.
 */
package me.brilalia.api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RenamePaymentRequest(
    @Expose @SerializedName("id") val id: String,
    @Expose @SerializedName("name") val name: String
): Serializable
