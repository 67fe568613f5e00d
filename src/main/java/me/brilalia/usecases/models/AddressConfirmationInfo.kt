/*
 * The JSON key "isPaperRefused" is read into the property isAddressRefused.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddressConfirmationInfo(
    @SerializedName("isPaperRefused")
    val isAddressRefused: Boolean
) : Serializable
