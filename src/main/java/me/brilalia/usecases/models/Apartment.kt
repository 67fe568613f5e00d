package me.brilalia.usecases.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An apartment the user may vote for; selected is the choice on this device.
 */
data class Apartment(
    @Expose
    @SerializedName("id")
    val id: String,

    @Expose
    @SerializedName("apartmentName")
    val apartmentName: String,

    @Expose
    @SerializedName("voted")
    val voted: Boolean = false,

    @Expose
    @SerializedName("voterFullname")
    val voterFullname: String? = null,

    val selected: Boolean = false
) : Serializable
