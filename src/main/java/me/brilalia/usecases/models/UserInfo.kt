/*
 * Holds a user's profile as Gson maps it from JSON, with a nested VerifyInfo that carries the
 * verification state.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * Every parameter has a default, so any key missing from the JSON keeps it; the property iin reads
 * the JSON key identityNumber.
 */
data class UserInfo(
    @Expose @SerializedName("fullname") val fullName: String? = "",
    @Expose @SerializedName("lastname") val lastName: String? = "",
    @Expose @SerializedName("firstname") val firstName: String? = "",
    @Expose @SerializedName("patronymic") val patronymic: String? = "",
    @Expose @SerializedName("email") val email: String? = "",
    @Expose @SerializedName("identityNumber") val iin: String? = "",
    @Expose @SerializedName("dateOfBirth") val dateOfBirth: Date?=null,
    @Expose @SerializedName("imageUrl") val imageUrl:String?="",
    @Expose @SerializedName("currentAddress") val currentAddress:String?="",
    @Expose @SerializedName("verify") val verify:VerifyInfo = VerifyInfo()
):Serializable
