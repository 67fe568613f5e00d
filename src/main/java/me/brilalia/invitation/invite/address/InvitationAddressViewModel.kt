/*
 * Loads addresses when the view is created and flattens the use case's city, house and apartment
 * tree into one list of AddressFullInfo rows. It stores that list in the view state and emits a
 * no-access dialog when the list is empty.
 */
package me.brilalia.invitation.invite.address

import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.usecases.GetAddressesUseCase
import me.brilalia.usecases.models.AddressFullInfo

internal class InvitationAddressViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val getAddressesUseCase: GetAddressesUseCase,
) : BaseViewModel<InvitationAddressViewState, InvitationAddressAction>(
    baseViewModelDependency = baseViewModelDependency,
    initialState = InvitationAddressViewState()
) {

    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        // Keeps the base loading handling and copies the flag into state, so state observers see
        // loading changes.
        setState { copy(isLoading = isLoading) }
    }

    fun onViewCreated(isConfirmedOwner: Boolean) {
        // A false flag becomes null, so the use case gets no owner filter rather than a false one:
        // true passes true, and false passes null.
        getAddresses(if (isConfirmedOwner) true else null)
    }

    private fun getAddresses(isConfirmedOwner: Boolean?) {
        launchSafe {
            getAddressesUseCase(isConfirmedOwner).flatMap {
                // Missing house or apartment lists count as empty, and each apartment yields one
                // row carrying its house and city, so a city with two houses of three apartments
                // each gives six rows.
                it.houses.orEmpty().flatMap { house ->
                    house.apartmentRoles.orEmpty().map { apartment ->
                        AddressFullInfo(
                            apartmentId = apartment.apartmentId,
                            houseId = house.houseId,
                            cityName = it.city,
                            houseAddress = house.address,
                            apartmentAddress = apartment.name,
                            type = apartment.type
                        )
                    }
                }
            }.let { addresses ->
                setState { copy(addresses = addresses) }
                // An empty result, including one where no house has apartments, still replaces the
                // list in state before the dialog is requested.
                if (addresses.isEmpty()) {
                    sendAction(InvitationAddressAction.ShowNoAccessDialog)
                }
            }
        }
    }
}
