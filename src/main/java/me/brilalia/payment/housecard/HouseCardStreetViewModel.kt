package me.brilalia.payment.housecard

import kotlinx.coroutines.Job
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.usecases.GetStreetUseCase
import me.brilalia.usecases.models.StreetInfo

class HouseCardStreetViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val getStreetUseCase: GetStreetUseCase,
) : BaseViewModel<HouseCardStreetViewState, HouseCardStreetAction>(baseViewModelDependency, HouseCardStreetViewState()) {
    private var search: Job? = null

    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        // Mirrors the base loading flag into state so the view can render it.
        setState {
            copy(isLoading = isLoading)
        }
    }

    /**
     * Null or empty text clears selection and results without searching; other text is stored and
     * searched within cityCode unless it came from a selected street.
     */
    fun onTextChanged(text: CharSequence?, cityCode: String, before: Int = 0, count: Int = 0, selectedItem: StreetInfo? = null) {
        if (text.isNullOrEmpty()) {
            search?.cancel()
            setState {
                copy(text = "", isItemSelected = false, streets = emptyList())
            }
        } else {
            // Set before the search starts: its loading state would otherwise put the old text back
            // in the field while the user types.
            setState {
                copy(text = text.toString())
            }
            // A new search cancels the one still running, so the list answers the latest text.
            search?.cancel()
            search = launchSafe {
                // Text was set from a selected street, so no new search is needed
                if (selectedItem != null) return@launchSafe
                val info = getStreetUseCase(cityCode, text.toString())
                setState {
                    // A null street list from the use case shows as no results.
                    copy(streets = info.streets ?: emptyList())
                }
            }
            // Characters were deleted, so the previous selection no longer applies
            if (before > count) {
                setState {
                    copy(isItemSelected = false)
                }
            }
        }
    }

    fun onStreetSelected(item: StreetInfo) {
        setState {
            copy(text = item.name ?: "", isItemSelected = true)
        }
    }

    fun onNextButtonClicked(code: String, selectedItem: StreetInfo?) {
        // Nothing is sent until a street has been selected.
        if (selectedItem != null) {
            sendAction(HouseCardStreetAction.OpenHouseScreen(code, selectedItem.streetExtraId))
        }
    }
}
