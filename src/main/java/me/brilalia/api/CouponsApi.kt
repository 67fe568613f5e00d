/*
 * Retrofit interface that fetches the coupon list with one suspending GET call.
 */
package me.brilalia.api

import me.brilalia.api.models.CouponInfo
import retrofit2.http.GET

interface CouponsApi {

    @GET("api/v1/discount/showcoupon")
    suspend fun getCoupons(): List<CouponInfo>
}
