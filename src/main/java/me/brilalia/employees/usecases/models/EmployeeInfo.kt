/*
 * Employee record that Gson decodes. The annotations map JSON keys such as userID and deleteButton
 * onto these property names.
 */
package me.brilalia.employees.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

data class EmployeeInfo(
    @SerializedName("userID") val userId: String,
    @SerializedName("user") val userName: String,
    @SerializedName("role") val role: String,
    @SerializedName("date") val date: Date,
    @SerializedName("phoneNumber") val phoneNumber: String,
    @SerializedName("inviterID") val inviterId: String,
    @SerializedName("inviter") val inviterName: String,
    @SerializedName("deleteButton") val canDelete: Boolean,
) : Serializable
