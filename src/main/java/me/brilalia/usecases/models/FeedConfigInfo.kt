/*
 * Holds contact settings read from JSON: an external link from linkToExtRes, a value to call and a
 * WhatsApp chat, each optional.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FeedConfigInfo(
    @SerializedName("linkToExtRes")
    val link: String? = null,
    @SerializedName("toCall")
    val toCall: String? = null,
    @SerializedName("whatsappChat")
    val whatsAppChat: String? = null,
) : Serializable
