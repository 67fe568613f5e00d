/*
 * Names a house and an apartment, with an optional mcName and mcPhoneNumber, sent as JSON via
 * Gson.
 */
package me.brilalia.api.models

import com.google.gson.annotations.SerializedName

/**
 * It does not implement Serializable, and the two mc fields default to empty strings, so callers
 * may pass only the ids.
 */
data class SendOrganisationRequest(
    @SerializedName("houseId")
    val houseId: String,

    @SerializedName("apartmentId")
    val apartmentId: String,

    @SerializedName("mcName")
    val mcName: String = "",

    @SerializedName("mcPhoneNumber")
    val mcPhoneNumber: String = ""
)
