/*
 * An immutable vote record that Gson can read and write, and that can be put in a Bundle or Intent
 * because it is Serializable. Each field carries @Expose and an explicit JSON name, so renaming
 * the Kotlin property does not change the JSON key.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * Kotlin callers who omit arguments get a null for most fields, an empty AuthorInfo for author,
 * and false for accomplished.
 */
data class VoteInfo(
        @Expose
        @SerializedName("id")
        val id: String? = null,
        @Expose
        @SerializedName("author")
        val author: AuthorInfo = AuthorInfo(),
        @Expose
        @SerializedName("dateOfPublication")
        val dateOfPublication: Date? = null,
        @Expose
        @SerializedName("dateOfExpiration")
        val dateOfExpiration: Date? = null,
        @Expose
        @SerializedName("shortContent")
        val shortContent: String? = null,
        @Expose
        @SerializedName("numOfQuestions")
        val numOfQuestions: Int? = null,
        @Expose
        @SerializedName("address")
        val address: String? = null,
        @Expose
        @SerializedName("accomplished")
        val accomplished: Boolean = false
) : Serializable
