package me.brilalia.api.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GetUserInfoRequest(
    /** Идентификатор помещения */
    @SerializedName("apartmentId")
    val apartmentId: String,
    /** Лицевой счет на ЭРЦ */
    @SerializedName("accountERC")
    val accountErc: String,
    /** Адрес электронной почты */
    @SerializedName("email")
    val email: String
) : Serializable
