/*
 * JSON body for the delete call, which Gson writes under the three annotated keys.
 */
package me.brilalia.employees.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DeleteEmployeeRequest(
    @SerializedName("userId") val userId: String,
    @SerializedName("apartmentId") val apartmentId: String,
    @SerializedName("comment") val comment: String,
) : Serializable
