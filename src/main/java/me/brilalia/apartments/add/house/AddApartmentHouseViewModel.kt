/*
 * Drives a house-search screen. Each non-empty text change stores the text, cancels any running
 * lookup and starts a new one through getHouseUseCase, whose result replaces the houses list.
 * Picking a suggestion writes its name into the text and marks it selected. The next button then
 * binds that house and, if the response succeeds, sends an action carrying its houseExtraId.
 */
package me.brilalia.apartments.add.house

import kotlinx.coroutines.Job
import me.brilalia.analytics.Analytics
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.usecases.BindHouseUseCase
import me.brilalia.usecases.GetHouseUseCase
import me.brilalia.usecases.models.HouseInfo

class AddApartmentHouseViewModel constructor(
    baseViewModelDependency: BaseViewModelDependency,
    private val analytics: Analytics,
    private val getHouseUseCase: GetHouseUseCase,
    private val bindHouseUseCase: BindHouseUseCase
) : BaseViewModel<AddApartmentHouseViewState, AddApartmentHouseAction>(
    baseViewModelDependency,
    AddApartmentHouseViewState()
) {
    /**
     * Holds the latest lookup job so that the next text change or a cleared field can cancel it.
     * It is null until the first lookup starts.
     */
    private var search: Job? = null

    init {
        analytics.logEvent("add_apartment_house_opened")
    }

    /**
     * Keeps the base handling and copies the flag into the view state.
     */
    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        setState { it.copy(isLoading = isLoading) }
    }

    fun onTextChanged(
        text: CharSequence?,
        cityCode: String,
        streetExtraId: Int,
        before: Int = 0,
        count: Int = 0,
        selectedItem: HouseInfo? = null
    ) {
        // Null and empty text are handled alike: text, selection and list are reset together.
        if (text == null || text.isEmpty()) {
            search?.cancel()
            setState {
                it.copy(
                    text = "",
                    isItemSelected = false,
                    houses = emptyList()
                )
            }
        } else {
            // The text is stored before the search starts, so the loading state never carries the old text back into the field.
            setState {
                it.copy(text = text.toString())
            }
            // A new search cancels the one still running, so the list answers the latest text.
            search?.cancel()
            search = launchSafe {
                // Suggestions are only fetched while no house is selected yet
                if (selectedItem == null) {
                    val houses = getHouseUseCase(
                        cityCode,
                        streetExtraId,
                        text.toString()
                    )
                    setState {
                        it.copy(houses = houses)
                    }
                }
            }

            // Deleting characters drops the current selection
            if (before > count) {
                // For example, before=1 and count=0 for one deleted character. With the defaults
                // of 0 and 0, the selection is kept.
                setState {
                    it.copy(isItemSelected = false)
                }
            }
        }
    }

    fun onHouseSelected(item: HouseInfo) {
        // A null name leaves the field empty, but the item still counts as selected.
        setState { it.copy(text = item.name ?: "", isItemSelected = true) }
    }

    fun onNextButtonClicked(selectedItem: HouseInfo?) {
        // With no selection, the click does nothing and logs no event.
        if (selectedItem != null) {
            analytics.logEvent("add_apartment_house_clicked_next")
            launchSafe {
                val response = bindHouseUseCase(selectedItem.houseExtraId)

                // A failed response sends no action, so the screen stays open.
                if (response.isSuccessful) {
                    sendAction(AddApartmentHouseAction.OpenObjectScreen(selectedItem.houseExtraId))
                }
            }
        }
    }

    fun onCloseClicked() {
        analytics.logEvent("add_apartment_house_clicked_close")
    }
}
