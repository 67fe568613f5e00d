/*
 * Maps the JSON flag hasOrganisation onto hasOrganization, which is false when the key is absent.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserManagementInfo(
    @SerializedName("hasOrganisation") val hasOrganization: Boolean =false
):Serializable
