/*
 * Pairs an account value, read from the accountERC key, with a full address; either field may be
 * null.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ErcAccountInfo(
    @SerializedName("accountERC")
    val accountErc: String? = null,
    @SerializedName("fullAddress")
    val fullAddress: String? = null,
)  : Serializable
