/*
 * Drives a screen where the user picks a placement type (flat, parking or non-residential) for one
 * house id. On creation it logs an opening event and loads three strings through
 * GetGenRoomTypesUseCase into the view state. Each type click logs its own event and emits
 * OpenPlacementScreen carrying the matching string. Loading and error flags are copied into state
 * from the overridden base hooks, and refresh clears the error before loading again.
 */
package me.brilalia.apartments.add.type

import me.brilalia.analytics.Analytics
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.usecases.GetGenRoomTypesUseCase

/**
 * ViewModel for apartment type (flat, parking or non-residential) adding screen.
 */
class AddApartmentTypeViewModel(
    private val houseExtraId: Int,
    baseViewModelDependency: BaseViewModelDependency,
    private val analytics: Analytics,
    private val getGenRoomTypesUseCase: GetGenRoomTypesUseCase,
) : BaseViewModel<AddApartmentTypeViewState, AddApartmentTypeAction>(baseViewModelDependency, initialState = AddApartmentTypeViewState()) {

    init {
        analytics.logEvent(
            event = "add_apartment_type_opened",
            arrayOf("id" to houseExtraId)
        )

        getGenRoomTypes(houseExtraId)
    }

    /**
     * Calls super first so base handling still runs, then mirrors the flag into state for the
     * screen.
     */
    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        setState { it.copy(isLoading = isLoading) }
    }

    override fun handleGeneralError(e: Throwable) {
        super.handleGeneralError(e)
        setState { it.copy(isError = true) }
    }

    fun onFlatClicked(houseExtraId: Int) {
        // With no state yet, the click is ignored: nothing is logged and no action is sent.
        val state = viewState.value ?: return

        analytics.logEvent(
            event = "add_apartment_type_clicked_flat",
            arrayOf("id" to houseExtraId)
        )

        // Before loading finishes, apartment is null, so orEmpty passes an empty string to the
        // next screen.
        sendAction(AddApartmentTypeAction.OpenPlacementScreen(houseExtraId, state.apartment.orEmpty()))
    }

    fun onParkingClicked(houseExtraId: Int) {
        val state = viewState.value ?: return

        analytics.logEvent(
            event = "add_apartment_type_clicked_parking",
            arrayOf("id" to houseExtraId)
        )

        sendAction(AddApartmentTypeAction.OpenPlacementScreen(houseExtraId, state.parking.orEmpty()))
    }

    fun onNonResidentialClicked(houseExtraId: Int) {
        val state = viewState.value ?: return

        analytics.logEvent(
            event = "add_apartment_type_clicked_non_residential",
            arrayOf("id" to houseExtraId)
        )

        sendAction(AddApartmentTypeAction.OpenPlacementScreen(houseExtraId, state.nonResidential.orEmpty()))
    }

    /**
     * Only logs; no action is sent. It uses the constructor's houseExtraId, not a parameter.
     */
    fun onNoPlacementClicked() {
        analytics.logEvent(
            event = "add_apartment_type_clicked_no_placement",
            arrayOf("id" to houseExtraId)
        )
    }

    fun onRefreshButtonClicked(houseExtraId: Int) {
        // Clears the error before reloading, so the error flag stays cleared while the new request
        // runs.
        setState { it.copy(isError = false) }
        getGenRoomTypes(houseExtraId)
    }

    fun onCloseClicked() {
        analytics.logEvent(event = "add_apartment_type_clicked_close")
    }

    private fun getGenRoomTypes(houseExtraId: Int) {
        launchSafe(
            block = {
                val result = getGenRoomTypesUseCase(houseExtraId)
                setState {
                    // Only the three type strings change here; isLoading and isError keep their
                    // current values.
                    it.copy(
                        apartment = result.apartment,
                        parking = result.parking,
                        nonResidential = result.nonResidential
                    )
                }
            }
        )
    }
}
