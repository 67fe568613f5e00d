/*
 * Carries a payment entry read by Gson, where the JSON key sumPay fills sum.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentVotingInfo(
        @SerializedName("id") val id: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("sumPay") val sum: Double = 0.0
) : Serializable {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var isSelected = false
}
