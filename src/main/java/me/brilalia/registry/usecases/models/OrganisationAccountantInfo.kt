package me.brilalia.registry.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

data class OrganisationAccountantInfo(
        @SerializedName("chiefAccountant") val chiefAccountant: String, /// Главный бухгалтер
        @SerializedName("identityNumber") val identityNumber: String, /// ИИН
        @SerializedName("organisationId") val organisationId: String, /// БИН
        @SerializedName("certNumber") val certificateNumber: String? = null, /// Номер свидетельства МФ
        @SerializedName("certDate") val certificateDate: Date? = null, /// Дата свидетельства МФ
        @SerializedName("membershipCardNumber") val membershipCardNumber: String? = null, /// Номер удостоверения члена НПБ
        @SerializedName("pobMembershipDate") val pobMembershipDate: Date? = null, /// Дата членства в НПБ
        @SerializedName("certifier") val certifier: String? = null, /// Номер квалификационного аттестата
        @SerializedName("accreditationSeries") val accreditationSeries: String? = null, /// Серия аттестата
        @SerializedName("accreditationNumber") val accreditationNumber: String? = null, /// Номер аттестата
        @SerializedName("accreditationDate") val accreditationDate: Date? = null, /// Дата выдачи аттестата
        @SerializedName("phone") val phone: String? = null, /// Номер телефона
        @SerializedName("email") val email: String? = null /// Адрес электронной почты
): Serializable
