package me.brilalia.apartments.add.street

import kotlinx.coroutines.Job
import me.brilalia.analytics.Analytics
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.usecases.GetStreetUseCase
import me.brilalia.usecases.models.StreetInfo

class AddApartmentStreetViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val analytics: Analytics,
    private val getStreetUseCase: GetStreetUseCase
) :
    BaseViewModel<AddApartmentStreetViewState, AddApartmentStreetAction>(
        baseViewModelDependency, AddApartmentStreetViewState()
    ) {
    private var search: Job? = null

    init {
        analytics.logEvent("add_apartment_street_opened")
    }

    /**
     * Mirrors the base loading flag into the view state so the screen can render it.
     */
    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        setState { copy(isLoading = isLoading) }
    }

    fun onTextChanged(
        text: CharSequence?,
        cityCode: String,
        before: Int = 0,
        count: Int = 0,
        selectedItem: StreetInfo? = null
    ) {
        // Empty or null text clears the query, selection and suggestions without calling the use
        // case.
        if (text.isNullOrEmpty()) {
            search?.cancel()
            setState { copy(text = "", isItemSelected = false, streets = emptyList()) }
            return
        }

        // The text is stored before the search starts, so the loading state never carries the old text back into the field.
        setState { copy(text = text.toString()) }
        // A new search cancels the one still running, so the list answers the latest text.
        search?.cancel()
        search = launchSafe {
            // A change caused by picking a street only stores the text; no new search runs.
            if (selectedItem != null) return@launchSafe

            val streets = getStreetUseCase(cityCode, text.toString())
            setState { copy(streets = streets.streets ?: emptyList()) }
        }

        // Characters were removed, so the previously selected street no longer applies
        if (before > count) {
            setState { copy(isItemSelected = false) }
        }
    }

    fun onStreetSelected(item: StreetInfo) {
        setState { copy(text = item.name ?: "", isItemSelected = true) }
    }

    fun onNextButtonClicked(code: String, selectedItem: StreetInfo?) {
        // Without a selected street the button does nothing: no event, no navigation.
        if (selectedItem != null) {
            analytics.logEvent("add_apartment_street_clicked_next")
            sendAction(AddApartmentStreetAction.OpenHouseScreen(code, selectedItem.streetExtraId))
        }
    }

    fun onCloseClicked() {
        analytics.logEvent("add_apartment_street_clicked_close")
    }
}
