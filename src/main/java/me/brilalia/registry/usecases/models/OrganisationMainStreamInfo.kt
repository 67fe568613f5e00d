/*
 * Holds an organisation's main line of activity, read by Gson from the name and type keys.
 */
package me.brilalia.registry.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both fields are nullable, so either key may be absent.
 */
data class OrganisationMainStreamInfo(
    @SerializedName("name") val name: String? = null,
    @SerializedName("type") val type: String? = null
) : Serializable
