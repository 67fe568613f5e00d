/*
 * Wraps a list of cities; count is read from the JSON key "code".
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CityInfo(
    @SerializedName("data")
    val data: List<City>? = null,

    @SerializedName("code")
    val count: Int
) : Serializable
