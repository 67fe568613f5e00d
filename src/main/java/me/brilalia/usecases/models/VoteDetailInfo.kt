/*
 * Describes one vote as parsed from JSON by Gson, with its text, address, author and publication
 * and expiration dates.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

data class VoteDetailInfo(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("accomplished") var accomplished: Boolean? = null,
    @SerializedName("dateOfPublication") val dateOfPublication: Date? = null,
    @SerializedName("dateOfExpiration") val dateOfExpiration: Date? = null,
    @SerializedName("author") val author: AuthorInfo = AuthorInfo(),
    @SerializedName("hasApartment") val hasApartment: Boolean? = null
): Serializable
