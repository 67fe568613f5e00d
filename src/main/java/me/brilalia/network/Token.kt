/*
 * Holds an access token and its refresh token, mapped to JSON keys.
 */
package me.brilalia.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Token(
  @SerializedName("token")
  val token: String? = null,

  @SerializedName("refreshToken")
  val refreshToken: String? = null
) : Serializable
