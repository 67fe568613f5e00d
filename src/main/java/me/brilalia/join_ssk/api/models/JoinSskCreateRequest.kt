/*
 * Request body for creating an SSK application; Gson writes the member type as typeOfMemberSSK,
 * and bin and role may be null.
 */
package me.brilalia.join_ssk.api.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class JoinSskCreateRequest(
    @SerializedName("typeOfMemberSSK") val typeOfMember: String,
    @SerializedName("bin") val bin: String?,
    @SerializedName("role") val role: String?,
) : Serializable
