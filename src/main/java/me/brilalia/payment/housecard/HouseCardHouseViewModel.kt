package me.brilalia.payment.housecard

import kotlinx.coroutines.Job
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.usecases.GetHouseUseCase
import me.brilalia.usecases.models.HouseInfo

class HouseCardHouseViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val getHouseUseCase: GetHouseUseCase
) :
    BaseViewModel<HouseCardHouseViewState, HouseCardHouseAction>(
        baseViewModelDependency,
        HouseCardHouseViewState()
    ) {
    private var search: Job? = null

    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        // Mirror the loading flag into view state.
        setState { copy(isLoading = isLoading) }
    }

    /**
     * With before and count at their default 0, a non-empty edit never clears isItemSelected.
     */
    fun onTextChanged(
        text: CharSequence?,
        cityCode: String,
        streetExtraId: Int,
        before: Int = 0,
        count: Int = 0,
        selectedItem: HouseInfo? = null,
    ) {
        // Null or empty text clears any selection and suggestions without querying.
        if (text.isNullOrEmpty()) {
            search?.cancel()
            setState { copy(text = "", isItemSelected = false, houses = emptyList()) }
        } else {
            // Set before the lookup starts: its loading state would otherwise put the old text back
            // in the field while the user types.
            setState { copy(text = text.toString()) }
            // A new search cancels the one still running, so the list answers the latest text.
            search?.cancel()
            search = launchSafe {
                // A chosen house already fixes the text, so skip the lookup and keep the current
                // house list.
                if (selectedItem != null) return@launchSafe

                val houses = getHouseUseCase(
                    cityCode,
                    streetExtraId,
                    text.toString()
                )

                setState { copy(houses = houses) }
            }

            // Characters were removed, so the previous selection no longer matches the text
            if (before > count) setState { copy(isItemSelected = false) }
        }
    }

    fun onHouseSelected(item: HouseInfo) {
        setState { copy(text = item.name.orEmpty(), isItemSelected = true) }
    }

    /**
     * A null selection sends nothing.
     */
    fun onNextButtonClicked(selectedItem: HouseInfo?) {
        if (selectedItem != null) {
            launchSafe {
                sendAction(HouseCardHouseAction.OpenPaymentScreen(selectedItem.houseExtraId))
            }
        }
    }
}
