/*
 * Drives the add-apartment city picker: it loads all cities at start and on refresh into
 * allCities, then shows only those whose name contains the typed text, ignoring case. The selected
 * mark follows the text: picking a city fills the text and sets it, while deletions or text that
 * no longer matches a listed name clear it. Next sends an action carrying the chosen city's code.
 */
package me.brilalia.apartments.add.city

import me.brilalia.analytics.Analytics
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.usecases.GetCitiesUseCase
import me.brilalia.usecases.models.City

class AddApartmentCityViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val analytics: Analytics,
    private val getCitiesUseCase: GetCitiesUseCase
) : BaseViewModel<AddApartmentCityViewState, AddApartmentCityAction>(
    baseViewModelDependency,
    AddApartmentCityViewState()
) {

    /**
     * Unfiltered cities from the last successful load; each filter starts from this list, so
     * before a load finishes typing shows nothing.
     */
    private val allCities: MutableList<City> = mutableListOf()

    init {
        analytics.logEvent("add_apartment_city_opened")

        getCities()
    }

    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        setState { copy(isLoading = isLoading) }
    }

    override fun handleGeneralError(e: Throwable) {
        super.handleGeneralError(e)
        setState { copy(isError = true) }
    }

    fun onTextChanged(text: CharSequence?, before: Int = 0, count: Int = 0) {
        if (text.isNullOrEmpty()) {
            setState { copy(text = "", isItemSelected = false, cities = allCities) }
        } else {
            // The selection is kept only while the text still names a listed city; deletions also clear it below.
            setState {
                val cities = allCities.filter {
                    it.name.orEmpty().contains(text.toString(), ignoreCase = true)
                }
                val stillSelected = isItemSelected && cities.any { it.name == text.toString() }
                copy(text = text.toString(), cities = cities, isItemSelected = stillSelected)
            }

            // Characters were removed -> remove selected status
            if (before > count) {
                setState { copy(isItemSelected = false) }
            }
        }
    }

    fun onCitySelected(item: City) {
        setState { copy(text = item.name.orEmpty(), isItemSelected = true) }
    }

    fun onNextButtonClicked(selectedItem: City?) {
        selectedItem?.let {
            analytics.logEvent("add_apartment_city_clicked_next")

            // A selected city without a code sends no action, but the click is still logged.
            it.code?.let { sendAction(AddApartmentCityAction.OpenStreetScreen(it)) }
        }
    }

    fun onRefreshButtonClicked() {
        setState { copy(isError = false) }

        getCities()
    }

    fun onCloseClicked() {
        analytics.logEvent("add_apartment_city_clicked_close")
    }

    private fun getCities() {
        launchSafe {
            val cities = getCitiesUseCase()

            allCities.clear()
            allCities.addAll(cities)

            // Reapplies the current text filter, so a reload during typing keeps the list
            // narrowed.
            setState { copy(cities = cities.filter { it.name.orEmpty().contains(text, ignoreCase = true) }) }
        }
    }
}
