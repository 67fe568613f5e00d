/*
 * Keeps the placements loaded for one house and room type, filters them by the typed text and
 * tracks whether that text is a chosen placement. Loading starts in init; the loading and error
 * hooks copy their flags into the state. When Next is pressed with a selection, it sends
 * OpenRoleScreen with that placement's id. The full list lives in allPlacements, and
 * state.placements is always a filtered view of it.
 */
package me.brilalia.apartments.add.placement

import me.brilalia.analytics.Analytics
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.usecases.GetPlacementUseCase
import me.brilalia.usecases.models.PlacementInfo

class AddApartmentPlacementViewModel(
    private val houseExtraId: Int,
    private val genRoomType: String,
    baseViewModelDependency: BaseViewModelDependency,
    private val analytics: Analytics,
    private val getPlacementUseCase: GetPlacementUseCase,
) : BaseViewModel<AddApartmentPlacementViewState, AddApartmentPlacementAction>(
    baseViewModelDependency = baseViewModelDependency,
    initialState = AddApartmentPlacementViewState()
) {
    /**
     * The unfiltered list; every filter starts from it, so deleting characters widens the results
     * again.
     */
    private val allPlacements = mutableListOf<PlacementInfo>()

    init {
        analytics.logEvent(
            event = "add_apartment_placement_opened",
            "id" to houseExtraId,
            "type" to genRoomType
        )

        getPlacements(houseExtraId, genRoomType)
    }

    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        setState { copy(isLoading = isLoading) }
    }

    /**
     * isError stays true until onRefreshButtonClicked resets it.
     */
    override fun handleGeneralError(e: Throwable) {
        super.handleGeneralError(e)
        setState { copy(isError = true) }
    }

    /**
     * Matching ignores case, so the text "ki" keeps a placement named "Kitchen". The defaults of 0
     * let the clear button skip the deletion check.
     */
    fun onTextChanged(text: CharSequence?, before: Int = 0, count: Int = 0) {
        if (text.isNullOrEmpty()) {
            setState { copy(text = "", isItemSelected = false, placements = allPlacements) }
        } else {
            setState {
                val placements = allPlacements.filter {
                    it.shortName.orEmpty().contains(text.toString(), true)
                }
                // The selection is kept only while the text still names a listed placement.
                val stillSelected = isItemSelected && placements.any { it.shortName == text.toString() }
                copy(text = text.toString(), placements = placements, isItemSelected = stillSelected)
            }
            // Deleting characters drops the current selection
            if (before > count) {
                setState { copy(isItemSelected = false) }
            }
        }
    }

    fun onPlacementSelected(item: PlacementInfo) {
        // The fragment then writes this text into the field, and the watcher calls onTextChanged
        // again. With "ki" typed and "Kitchen" picked, before=2 and count=7, and the text equals
        // the shortName, so the selection survives.
        setState { copy(text = item.shortName.orEmpty(), isItemSelected = true) }
    }

    fun onNextButtonClicked(selectedItem: PlacementInfo?) {
        if (selectedItem != null) {
            analytics.logEvent(
                event = "add_apartment_placement_clicked_next",
                "id" to houseExtraId,
                "type" to genRoomType
            )
            // A placement without an id sends no navigation event, though the click was already
            // logged.
            selectedItem.id?.let {
                sendAction(AddApartmentPlacementAction.OpenRoleScreen(it))
            }
        }
    }

    fun onRefreshButtonClicked(houseExtraId: Int, genRoomType: String) {
        setState { copy(isError = false) }
        getPlacements(houseExtraId, genRoomType)
    }

    fun onCloseClicked() {
        analytics.logEvent(
            event = "add_apartment_placement_clicked_close",
            "id" to houseExtraId,
            "type" to genRoomType
        )
    }

    private fun getPlacements(houseExtraId: Int, genRoomType: String) {
        launchSafe {
            // The loaded placements are appended to allPlacements. With empty text the contains
            // check is true for every name, so the full list is shown.
            val placements = getPlacementUseCase(houseExtraId, genRoomType)
            allPlacements.addAll(placements.placements)
            // This applies any text already typed to the loaded result.
            setState { copy(placements = allPlacements.filter { it.shortName.orEmpty().contains(text, true) }) }
        }
    }
}
