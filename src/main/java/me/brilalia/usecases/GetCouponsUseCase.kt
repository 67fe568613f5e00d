/*
 * Fetches the coupon list from CouponsApi.getCoupons with no arguments and returns it unchanged.
 */
package me.brilalia.usecases

import me.brilalia.api.CouponsApi
import me.brilalia.api.models.CouponInfo

class GetCouponsUseCase(private val couponsApi: CouponsApi) {

    suspend operator fun invoke(
    ): List<CouponInfo> = couponsApi.getCoupons()

}
