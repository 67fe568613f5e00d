/*
 * Immutable screen state; coupons starts empty until loading completes.
 */
package me.brilalia.profile

import me.brilalia.api.models.CouponInfo
import me.brilalia.base.ViewState

data class MyCouponsViewState(
    val isLoading: Boolean = false,
    val coupons: List<CouponInfo> = emptyList()
) : ViewState
