package me.brilalia.api.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Приглашение в помещение
 */
data class InviteToApartmentRequest(
    /** Идентификатор помещения */
    @SerializedName("apartmentId")
    val apartmentId: String,
    /** Номер телефона */
    @SerializedName("phoneNumber")
    val phoneNumber: String,
    /** Роль пользователя в отношении помещения */
    @SerializedName("apartmentRole")
    val role: String
): Serializable
