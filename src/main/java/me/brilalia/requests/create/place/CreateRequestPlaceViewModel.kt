/*
 * Drives the place step of request creation: building it logs an analytics event and loads
 * "RequestLocation" places into the view state, with each image URL prefixed by the environment
 * value. Choices are written to the shared RequestManager, and an item click then sends an action
 * that opens the work-type screen.
 */
package me.brilalia.requests.create.place

import me.brilalia.analytics.Analytics
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.base.manager.EnvironmentManager
import me.brilalia.requests.manager.RequestManager
import me.brilalia.usecases.GetPlacesUseCase
import me.brilalia.usecases.models.DictionaryInfo

class CreateRequestPlaceViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val environmentManager: EnvironmentManager,
    private val requestManager: RequestManager,
    private val analytics: Analytics,
    private val getPlacesUseCase: GetPlacesUseCase
) : BaseViewModel<CreateRequestPlaceViewState, CreateRequestPlaceAction>(
    baseViewModelDependency,
    CreateRequestPlaceViewState()
) {

    init {
        analytics.logEvent("create_request_place_opened")
        getPlaces()
    }

    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        // Mirrors loading into the view state after the base handling.
        setState { copy(isLoading = isLoading) }
    }

    override fun handleGeneralError(e: Throwable) {
        super.handleGeneralError(e)
        // isError stays true until onRefreshButtonClicked clears it before reloading.
        setState { copy(isError = true) }
    }

    fun onViewCreated() {
        // Restores the spinner to the position stored earlier by setSelectedItem.
        sendAction(CreateRequestPlaceAction.SetSpinnerList(requestManager.position,requestManager.setSpinnerList()))
    }

    fun onCloseClicked() {
        analytics.logEvent("create_request_place_clicked_close")
    }

    fun onItemClicked(placeItem: DictionaryInfo) {
        analytics.logEvent("create_request_place_clicked_item")
        // The place is stored before navigating so the next screen can read it from
        // requestManager.
        requestManager.place = placeItem
        sendAction(CreateRequestPlaceAction.OpenCreateRequestWorkTypeScreen)
    }

    fun setSelectedItem(position: Int) {
        requestManager.position = position
    }

    fun onRefreshButtonClicked() {
        setState { copy(isError = false) }
        getPlaces()
    }

    private fun getPlaces() {
        launchSafe {
            val info = getPlacesUseCase("RequestLocation", null)
            setState {
                // The prefix is plain concatenation with no separator added, so "env" plus
                // "/a.png" gives "env/a.png".
                copy(
                    // Image URLs are prefixed with the current environment
                    placeList = info.data.map { item ->
                        item.copy(imageUrl = environmentManager.getEnvironment() + item.imageUrl)
                    }
                )
            }
        }
    }
}
