/*
 * Request body carrying a single required ercApplicationId string.
 */
package me.brilalia.api.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ErcCodeRequest(
    @SerializedName("ercApplicationId" ) val ercApplicationId: String
):Serializable
