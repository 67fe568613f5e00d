/*
 * Runs the screen that lists the user's apartments and lets them pick one or add a new one. On
 * view creation it loads the address tree, flattens it into rows and appends an empty add row. It
 * also shows a one-time dialog if the add-apartment flow has just finished. A click on a row
 * either opens the add-apartment screen, or checks the apartment's confirmation and then stores
 * its id in ercManager before moving to the email screen. The base class's loading and
 * general-error callbacks are copied into state flags for the view.
 */
package me.brilalia.erc.add.address

import me.brilalia.analytics.Analytics
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.erc.ErcManager
import me.brilalia.usecases.CheckAddApartmentFinished
import me.brilalia.usecases.CheckAddressConfirmationUseCase
import me.brilalia.usecases.GetAddressesUseCase
import me.brilalia.usecases.SaveAddApartmentFinished
import me.brilalia.usecases.models.AddressDetailInfo
import me.brilalia.usecases.models.AddressFullInfo

class AddErcAddressViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val analytics: Analytics,
    private val ercManager: ErcManager,
    private val getAddressesUseCase: GetAddressesUseCase,
    private val checkAddressConfirmationUseCase: CheckAddressConfirmationUseCase,
    private val checkAddApartmentFinished: CheckAddApartmentFinished,
    private val saveAddApartmentFinished: SaveAddApartmentFinished
) : BaseViewModel<AddErcAddressViewState, AddErcAddressAction>(
    baseViewModelDependency, AddErcAddressViewState()
) {

    init {
        analytics.logEvent("add_erc_address_opened")
    }

    /**
     * Keeps the base handling and copies the flag into state so the view can show progress.
     */
    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        setState { copy(isLoading = isLoading) }
    }

    /**
     * Sets isError, which stays true until onRefreshButtonClicked clears it.
     */
    override fun handleGeneralError(e: Throwable) {
        super.handleGeneralError(e)
        setState { copy(isError = true) }
    }

    /**
     * Addresses load inside a coroutine, while the finished check runs synchronously on each call.
     */
    fun onViewCreated() {
        getAddresses()
        checkAddApartmentFinished()
    }

    fun onItemClicked(info: AddressFullInfo) {
        // Null and empty ids both become null, so the trailing empty row added by
        // performAddressParsing goes to the add-apartment screen.
        val apartmentId = info.apartmentId.takeUnless { it.isNullOrEmpty() }
        if (apartmentId == null) {
            analytics.logEvent("add_erc_address_clicked_add_item")
            sendAction(AddErcAddressAction.OpenAddApartmentAddressScreen)
        } else {
            launchSafe {
                analytics.logEvent("add_erc_address_clicked_item")
                val addressConfirmation = checkAddressConfirmationUseCase(apartmentId)
                if (addressConfirmation.isAddressRefused) {
                    sendAction(AddErcAddressAction.ShowRefusedInformationDialog)
                } else {
                    // The id is stored only for apartments that were not refused, and before
                    // navigating, so the email screen can read it from ercManager.
                    ercManager.apartmentId = apartmentId
                    sendAction(AddErcAddressAction.OpenAddErcEmailScreen)
                }
            }
        }
    }

    fun onCloseClicked() {
        analytics.logEvent("add_erc_address_clicked_close")
    }

    fun onRefreshButtonClicked() {
        // Clears the error before retrying so a new failure can set it again.
        setState { copy(isError = false) }
        getAddresses()
    }

    private fun getAddresses() {
        launchSafe {
            val addressList = getAddressesUseCase()
            performAddressParsing(addressList)
        }
    }

    /**
     * Flattens three levels of nesting. For example, one address with two houses holding 3 and 1
     * roles gives 4 rows, plus the add row, for 5 in total. A null houses or roles list adds no
     * rows.
     */
    private fun performAddressParsing(addressList: List<AddressDetailInfo>) {
        val list = mutableListOf<AddressFullInfo>()
        addressList.forEach { detailInfo ->
            detailInfo.houses?.forEach { house ->
                house.apartmentRoles?.forEach { role ->
                    val fullInfo = AddressFullInfo(
                        role.apartmentId,
                        house.houseId,
                        detailInfo.city,
                        house.address,
                        role.name,
                        role.type
                    )
                    list.add(fullInfo)
                }
            }
        }
        // Empty trailing item without apartment id serves as the "add apartment" entry
        list.add(AddressFullInfo())
        setState { copy(addressList = list) }
    }

    private fun checkAddApartmentFinished() {
        val isFinished = checkAddApartmentFinished.invoke()
        // Resets the flag right after reading it, so the dialog appears only once for each
        // finished add.
        saveAddApartmentFinished(false)
        if (isFinished) {
            sendAction(AddErcAddressAction.ShowInformationDialog)
        }
    }
}
