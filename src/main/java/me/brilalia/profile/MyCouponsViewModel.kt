/*
 * Loads coupons once, prefixes every image path with the environment string and stores the result
 * in the view state. It turns image taps into a fullscreen action that carries the coupon's full
 * image list.
 */
package me.brilalia.profile

import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.base.manager.EnvironmentManager
import me.brilalia.usecases.GetCouponsUseCase

class MyCouponsViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val environmentManager: EnvironmentManager,
    private val getCouponsUseCase: GetCouponsUseCase
) : BaseViewModel<MyCouponsViewState, MyCouponsAction>(
    baseViewModelDependency = baseViewModelDependency,
    initialState = MyCouponsViewState()
) {

    init {
        // Runs once per view model instance, so recreating the fragment reuses the loaded coupons.
        getCoupons()
    }

    fun onOpenClicked(couponPosition: Int, imagePosition: Int) {
        // Nothing is sent while state is null; an index outside coupons throws.
        viewState.value?.let {
            val coupon = it.coupons[couponPosition]
            sendAction(MyCouponsAction.OpenImageInFullScreen(coupon.images, imagePosition))
        }
    }

    private fun getCoupons() {
        launchSafe {
            val coupons = getCouponsUseCase.invoke()
            val couponsWithHostUrl = coupons.map { couponInfo ->
                val images = couponInfo.images.map { environmentManager.getEnvironment() + it }
                couponInfo.copy(
                    images = images
                )
            }
            setState {
                copy(coupons = couponsWithHostUrl)
            }
        }
    }
}
