/*
 * Drives the reason-picking step of request creation: on construction it logs an open event and
 * loads the reasons for the work type held in requestManager into view state. Selections write the
 * chosen reason or spinner position back to requestManager and emit navigation actions.
 */
package me.brilalia.requests.create.reason

import me.brilalia.analytics.Analytics
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.requests.manager.RequestManager
import me.brilalia.usecases.GetReasonsRequestUseCase
import me.brilalia.usecases.models.DictionaryInfo

class CreateRequestReasonViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val requestManager: RequestManager,
    private val analytics: Analytics,
    private val getReasonsRequestUseCase: GetReasonsRequestUseCase
) : BaseViewModel<CreateRequestReasonViewState, CreateRequestReasonAction>(
    baseViewModelDependency,
    CreateRequestReasonViewState()
) {
    init {
        analytics.logEvent("create_request_reason_opened")
        getReasons()
    }

    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        setState { copy(isLoading = isLoading) }
    }

    override fun handleGeneralError(e: Throwable) {
        super.handleGeneralError(e)
        setState { copy(isError = true) }
    }

    fun onViewCreated() {
        // Sends the stored requestManager.position, which setSelectedItem updates, so the spinner
        // shows the last selection.
        sendAction(CreateRequestReasonAction.SetSpinnerList(requestManager.position, requestManager.setSpinnerList()))
    }

    fun onCloseClicked() {
        analytics.logEvent("create_request_reason_clicked_close")
    }

    fun onItemClicked(item: DictionaryInfo) {
        analytics.logEvent("create_request_reason_clicked_item")
        // The reason is stored before the navigation action is sent, so it is already set when the
        // next screen opens.
        requestManager.reason = item
        sendAction(CreateRequestReasonAction.OpenCreateRequestDescriptionScreen)
    }

    fun setSelectedItem(position: Int) {
        // The position is stored even for the add-address entry; with an empty addressList,
        // lastIndex is -1, so no real position matches.
        requestManager.position = position
        // The last spinner entry opens the add-address screen
        if (requestManager.addressList.lastIndex == position) sendAction(CreateRequestReasonAction.OpenAddApartmentAddressScreen)
    }

    fun onAddAddressClicked() {
        sendAction(CreateRequestReasonAction.OpenAddApartmentAddressScreen)
    }

    fun onRefreshButtonClicked() {
        // The flag is cleared before reloading; handleGeneralError sets it back to true if called
        // again.
        setState { copy(isError = false) }
        getReasons()
    }

    private fun getReasons() {
        launchSafe {
            // Requests the "RequestCategory" dictionary for the selected work type's id, passing
            // null as the third argument.
            val info =
                getReasonsRequestUseCase.invoke("RequestCategory", requestManager.workType.id, null)
            // Replaces allItems wholesale rather than appending.
            setState { copy(allItems = info.data) }
        }
    }
}
