/*
 * Drives the apartments list screen. On view creation it logs an event, loads addresses and
 * flattens their houses into state, and checks a one-shot "add apartment finished" flag. Click
 * handlers log analytics, then either send navigation or dialog actions or run deletions inside
 * launchSafe. State changes are copies of ApartmentsViewState made through setState.
 */
package me.brilalia.apartments.list

import me.brilalia.analytics.Analytics
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.usecases.CheckAddApartmentFinished
import me.brilalia.usecases.CheckHasIinUseCase
import me.brilalia.usecases.DeleteAddressUseCase
import me.brilalia.usecases.DeleteApartmentUseCase
import me.brilalia.usecases.GetAddressesUseCase
import me.brilalia.usecases.SaveAddApartmentFinished
import me.brilalia.usecases.models.HousesDetailInfo

class ApartmentsViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val analytics: Analytics,
    private val getAddressesUseCase: GetAddressesUseCase,
    private val deleteAddressUseCase: DeleteAddressUseCase,
    private val deleteApartmentUseCase: DeleteApartmentUseCase,
    private val checkAddApartmentFinished: CheckAddApartmentFinished,
    private val saveAddApartmentFinished: SaveAddApartmentFinished,
    private val checkHasIinUseCase: CheckHasIinUseCase
) : BaseViewModel<ApartmentsViewState, ApartmentsAction>(
    baseViewModelDependency,
    ApartmentsViewState()
) {
    /**
     * Keeps the base loading handling and also mirrors the flag into the view state so the screen
     * can render it.
     */
    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        setState { copy(isLoading = isLoading) }
    }

    fun onViewCreated() {
        analytics.logEvent("apartments_opened")

        getApartments()
        checkAddApartmentFinished()
    }

    fun onAddApartmentClicked() {
        analytics.logEvent("apartments_clicked_add")

        // The city screen opens only when the IIN check passes; otherwise an information dialog is
        // shown.
        if (checkHasIinUseCase()) {
            sendAction(ApartmentsAction.OpenAddApartmentCityScreen)
        } else {
            sendAction(ApartmentsAction.ShowIinInformationDialog)
        }
    }

    fun onDeleteAddressClicked(houseId: String) {
        analytics.logEvent("apartments_clicked_delete_address")

        launchSafe {
            deleteAddressUseCase(houseId)
            // Sent in the same coroutine after the deletion call returns, so the refresh follows
            // the delete.
            sendAction(ApartmentsAction.UpdateAddresses)
        }
    }

    fun onDeleteApartmentClicked(houseId: String, apartmentId: String) {
        analytics.logEvent("apartments_clicked_delete_apartment")

        launchSafe {
            deleteApartmentUseCase(houseId, apartmentId)
            sendAction(ApartmentsAction.UpdateApartments)
        }
    }

    fun onItemClicked(houseId: String, houseExtraId: Int, role: Role) {
        when {
            // Without an apartment id, the add-object screen opens only when the role is also null
            // or empty; a role with no apartment id does nothing.
            role.apartmentId.isNullOrEmpty() -> {
                if (role.role.isNullOrEmpty()) {
                    analytics.logEvent("apartments_clicked_add_apartment")

                    sendAction(ApartmentsAction.OpenAddObjectScreen(houseExtraId))
                }
            }
            else -> {
                analytics.logEvent("apartments_clicked_apartment")

                // A null name or role is passed as an empty string.
                sendAction(
                    ApartmentsAction.OpenApartmentScreen(
                        role.name ?: "",
                        role.apartmentId,
                        role.role ?: ""
                    )
                )
            }
        }
    }

    private fun getApartments() {
        launchSafe {
            val apartments = arrayListOf<HousesDetailInfo>()
            // Addresses with null houses add nothing: two addresses with 2 and null houses give a
            // list of 2.
            getAddressesUseCase().forEach { addressInfo ->
                apartments.addAll(addressInfo.houses ?: emptyList())
            }

            // An empty result opens the membership screen and leaves the state unchanged.
            if (apartments.isEmpty()) {
                sendAction(ApartmentsAction.OpenMembershipScreen)
            } else {
                setState { copy(apartments = apartments) }
            }
        }
    }

    private fun checkAddApartmentFinished() {
        // Explicit invoke: a bare call would resolve to this function itself
        val isFinished = checkAddApartmentFinished.invoke()
        // The flag is read and then reset to false, so a finished flow shows the dialog once.
        saveAddApartmentFinished(false)

        if (isFinished) {
            sendAction(ApartmentsAction.ShowInformationDialog)
        }
    }
}
