/*
 * Wraps a list of DictionaryInfo entries, read from data, together with the count key.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DictionariesInfo(
    @SerializedName("data") val data: List<DictionaryInfo>,
    @SerializedName("count") val count: Int,
) : Serializable
