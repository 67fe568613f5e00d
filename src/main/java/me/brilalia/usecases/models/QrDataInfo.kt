/*
 * Questionnaire and resident data that Gson reads from JSON through the SerializedName keys,
 * several of which differ from the property names.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Renaming a property keeps parsing intact, but editing a key string does not; hasAccess reads
 * false when its key is absent.
 */
data class QrDataInfo(
    @SerializedName("quetionnaireID")
    val questionnaireId: Int? = null,
    @SerializedName("votingDate")
    val votingDate: String? = null,
    @SerializedName("houseAddress")
    val address: String? = null,
    @SerializedName("apartment")
    val apartment: String? = null,
    @SerializedName("iin")
    val iin: String? = null,
    @SerializedName("fullName")
    val fullName: String? = null,
    @SerializedName("phoneNumber")
    val phoneNumber: String? = null,
    @SerializedName("hasAccess")
    val hasAccess: Boolean = false
) : Serializable
