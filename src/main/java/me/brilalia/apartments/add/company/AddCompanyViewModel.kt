/*
 * Loads one house's placements as soon as the view model is created and stores them in the view
 * state. onSearchChanged then keeps an optional filtered subset beside the full list. The filter
 * runs over the placements held at the moment the text changes.
 */
package me.brilalia.apartments.add.company

import me.brilalia.base.Action
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.usecases.GetPlacementUseCase

class AddCompanyViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val houseExtraId: Int,
    private val getPlacementUseCase: GetPlacementUseCase
) : BaseViewModel<AddCompanyViewState, Action>(
    baseViewModelDependency,
    initialState = AddCompanyViewState()
) {

    init {
        getPlacements()
    }

    fun onSearchChanged(text: String) {
        // Clearing the query ends the search, so the fragment shows the full list.
        if (text.isEmpty()) {
            setState {
                copy(
                    searchedPlacements = null
                )
            }
        } else {
            setState {
                copy(
                    searchedPlacements = this.placements.filter {
                        it.shortName?.contains(
                            text,
                            ignoreCase = true
                        ) ?: true
                    }
                )
            }
        }
    }

    private fun getPlacements() {
        // The result replaces placements but leaves searchedPlacements as it was.
        launchSafe {
            val placementInfo =
                getPlacementUseCase.invoke(houseExtraId, "605db79cf8e8702838879009")
            setState {
                copy(
                    placements = placementInfo.placements
                )
            }
        }
    }

}
