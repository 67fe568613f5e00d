/*
 * Coupon with a name and a list of image strings; isExpanded sits outside the constructor, so
 * equals and copy ignore it.
 */
package me.brilalia.api.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CouponInfo(
    @SerializedName("name") val name: String,
    @SerializedName("couponImages") val images: List<String>
): Serializable {
    // Default open=true
    var isExpanded: Boolean = true
}
