/*
 * Wraps one flag, read from the JSON key android, exposed as isActive.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CategoryStatus(
    @Expose @SerializedName("android" ) val isActive : Boolean? = false
) : Serializable
