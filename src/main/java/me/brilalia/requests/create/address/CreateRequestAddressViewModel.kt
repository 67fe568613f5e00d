/*
 * Drives a screen where the user picks an address for a new request. On view creation it loads
 * addresses through the use case, flattens each entry's houses and apartment roles into one list
 * that ends with a blank entry, and stores it in the view state. It also reads and clears a saved
 * add-apartment flag. Clicking an entry either opens the add-apartment screen or checks the
 * house's organisation. It then copies the list and the clicked position into the request manager
 * and navigates to the place or organisation screen.
 */
package me.brilalia.requests.create.address

import me.brilalia.analytics.Analytics
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.requests.manager.RequestManager
import me.brilalia.usecases.CheckAddApartmentFinished
import me.brilalia.usecases.CheckHasOrganisationUseCase
import me.brilalia.usecases.GetAddressesUseCase
import me.brilalia.usecases.SaveAddApartmentFinished
import me.brilalia.usecases.models.AddressDetailInfo
import me.brilalia.usecases.models.AddressLocationInfo

class CreateRequestAddressViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val analytics: Analytics,
    private val requestManager: RequestManager,
    private val checkHasOrganisationUseCase: CheckHasOrganisationUseCase,
    private val getAddressesUseCase: GetAddressesUseCase,
    private val checkAddApartmentFinished: CheckAddApartmentFinished,
    private val saveAddApartmentFinished: SaveAddApartmentFinished
) : BaseViewModel<CreateRequestAddressViewState, CreateRequestAddressAction>(
    baseViewModelDependency,
    CreateRequestAddressViewState()
) {

    init {
        analytics.logEvent("create_request_address_opened")
    }

    /**
     * The base handling runs first, then the flag is mirrored into state for the view to render.
     */
    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        setState { copy(isLoading = isLoading) }
    }

    /**
     * Sets isError after the base handling; in this class only onRefreshButtonClicked clears it
     * again.
     */
    override fun handleGeneralError(e: Throwable) {
        super.handleGeneralError(e)
        setState { copy(isError = true) }
    }

    fun onViewCreated() {
        getAddresses()
        checkAddApartmentFinished()
    }

    fun onItemClicked(info: AddressLocationInfo) {
        val apartmentId = info.apartmentId
        // Any entry with a null or empty apartment id opens the add-apartment flow.
        if (apartmentId.isNullOrEmpty()) {
            analytics.logEvent("create_request_address_clicked_add_item")
            sendAction(CreateRequestAddressAction.OpenAddApartmentAddressScreen)
        } else {
            val houseId = info.houseId
            // An apartment entry whose houseId is null or empty does nothing, and no action is
            // sent.
            if (!houseId.isNullOrEmpty()) {
                launchSafe {
                    val org = checkHasOrganisationUseCase(houseId)
                    if (org.hasMC) {
                        analytics.logEvent("create_request_address_clicked_item")
                        // If the state value is null, the manager keeps its previous list and
                        // position, but the navigation below still fires.
                        viewState.value?.let {
                            requestManager.addressList = it.addressList
                            // indexOf matches by equality and returns -1 if the clicked item is
                            // not in the current state list.
                            requestManager.position = it.addressList.indexOf(info)
                        }
                        sendAction(CreateRequestAddressAction.OpenCreateRequestPlaceScreen)
                    } else {
                        viewState.value?.let {
                            requestManager.addressList = it.addressList
                            requestManager.position = it.addressList.indexOf(info)
                        }
                        sendAction(CreateRequestAddressAction.OpenCreateRequestOrganisationScreen)
                    }
                }
            }
        }
    }

    fun onCloseClicked() {
        analytics.logEvent("create_request_address_clicked_close")
    }

    fun onRefreshButtonClicked() {
        // Error is cleared before reloading so the view leaves its error display. It returns only
        // if loading fails again.
        setState { copy(isError = false) }
        getAddresses()
    }

    private fun getAddresses() {
        launchSafe {
            val addresses = getAddressesUseCase.invoke()
            performAddressParsing(addresses)
        }
    }

    /**
     * Example: one address with two houses holding 2 and 1 roles yields 3 entries plus the
     * trailing one, so 4. Null houses or roles add nothing.
     */
    private fun performAddressParsing(addresses: List<AddressDetailInfo>) {
        val addressList = mutableListOf<AddressLocationInfo>()
        for (item in addresses) {
            item.houses?.forEach { house ->
                house.apartmentRoles?.forEach { role ->
                    addressList.add(
                        AddressLocationInfo(
                            role.apartmentId,
                            house.houseId,
                            item.city,
                            house.address,
                            role.name,
                            role.type
                        )
                    )
                }
            }
        }
        // Trailing empty entry serves as the "add apartment" item
        addressList.add(AddressLocationInfo())
        setState { copy(addressList = addressList) }
    }

    private fun checkAddApartmentFinished() {
        val hasFinished = checkAddApartmentFinished.invoke()
        // Reset right after reading so a later onViewCreated shows no dialog unless the flag is
        // saved as true again.
        saveAddApartmentFinished.invoke(false)
        if (hasFinished) {
            sendAction(CreateRequestAddressAction.ShowInformationDialog)
        }
    }
}
