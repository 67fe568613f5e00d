/*
 * Carries three yes/no answers from JSON; @Expose keeps each field when Gson filters by exposure.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CodeInfo(
    @Expose
    @SerializedName("registered")
    val registered: Boolean,

    @Expose
    @SerializedName("hasHouse")
    val hasHouse: Boolean,

    @Expose
    @SerializedName("hasIIN")
    val hasIin: Boolean
) : Serializable
