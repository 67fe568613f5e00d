/*
 * Holds the screen's state: the loading flag, the attached image strings and the selectable
 * houses.
 */
package me.brilalia.feed

import me.brilalia.base.ViewState
import me.brilalia.usecases.models.HousesDetailInfo

data class CreatePostViewState(
    val isLoading: Boolean = false,
    val images: List<String> = listOf(),
    val apartments: List<HousesDetailInfo> = listOf(),
) : ViewState
