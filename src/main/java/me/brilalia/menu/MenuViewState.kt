/*
 * Immutable menu screen state; defaults give a non-loading screen with empty categories and
 * banners.
 */
package me.brilalia.menu

import me.brilalia.base.ViewState
import me.brilalia.usecases.models.BannerInfo
import me.brilalia.usecases.models.CategoryInfo

data class MenuViewState(
    val isLoading: Boolean = false,
    val categories: List<CategoryInfo> = emptyList(),
    val bannerList: List<BannerInfo> = emptyList()
) : ViewState
