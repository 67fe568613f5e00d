/*
 * Request body with a houseExtraId and a flag whose JSON key, isEgovAlive, differs from its
 * property name.
 */
package me.brilalia.api.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CreatePropertyDataRequest(
    @SerializedName("houseExtraId")
    val houseExtraId: Int,

    @SerializedName("isEgovAlive")
    val isNeedToGetFromEgov: Boolean
): Serializable
