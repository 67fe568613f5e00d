/*
 * Wraps one Gson-mapped role string, which stays null when the key is absent.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HouseRole(
    @SerializedName("role")
    val role: String? = null
) : Serializable
