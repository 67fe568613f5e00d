/*
 * Loads the city list when created and again on refresh, keeps an unfiltered copy, and pushes a
 * case-insensitive filtered subset into the view state as text is typed. Typing, picking a city
 * and pressing next all go through setState, and next sends an action carrying the chosen city's
 * code. The base class's loading and error hooks are mirrored into the state flags.
 */
package me.brilalia.payment.housecard

import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.usecases.GetCitiesUseCase
import me.brilalia.usecases.models.City

internal class HouseCardCityViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val getCitiesUseCase: GetCitiesUseCase
) : BaseViewModel<HouseCardCityViewState, HouseCardCityAction>(
    baseViewModelDependency,
    HouseCardCityViewState()
) {

    /**
     * Unfiltered source for every filter pass; it is cleared and refilled on each successful load.
     */
    private val allCities = mutableListOf<City>()

    init {
        getCities()
    }

    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        setState {
            it.copy(isLoading = isLoading)
        }
    }

    override fun handleGeneralError(e: Throwable) {
        super.handleGeneralError(e)
        setState { it.copy(isError = true) }
    }

    fun onTextChanged(text: CharSequence?, before: Int = 0, count: Int = 0) {
        if (text.isNullOrEmpty()) {
            setState { it.copy(text = "", isItemSelected = false, cities = allCities) }
        } else {
            setState {
                it.copy(
                    text = text.toString(),
                    cities = allCities.filter { city -> city.name.orEmpty().contains(text.toString(), true) }
                )
            }
            // A deletion (for example before=1, count=0) clears the selection, while inserted text
            // keeps it.
            if (before > count) {
                setState { it.copy(isItemSelected = false) }
            }
        }
    }

    fun onCitySelected(item: City) {
        setState {
            it.copy(text = item.name.orEmpty(), isItemSelected = true)
        }
    }

    fun onNextButtonClicked(selectedItem: City?) {
        // Nothing is sent when no city is given or its code is null.
        selectedItem?.code?.let {
            sendAction(HouseCardCityAction.OpenStreetScreen(it))
        }
    }

    fun onRefreshButtonClicked() {
        setState { it.copy(isError = false) }
        getCities()
    }

    private fun getCities() {
        launchSafe {
            val cities = getCitiesUseCase.invoke()
            allCities.clear()
            allCities.addAll(cities)
            setState { it.copy(cities = cities) }
        }
    }
}
