/*
 * Loads addresses once, when the view model is created, and flattens them into one list of
 * AddressFullInfo published through setState. Loading changes from the base class are also copied
 * into isLoading.
 */
package me.brilalia.employees

import me.brilalia.base.Action
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.usecases.GetAddressesUseCase
import me.brilalia.usecases.models.AddressFullInfo

class ListOfCompaniesViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val getAddressesUseCase: GetAddressesUseCase
) : BaseViewModel<ListOfCompaniesViewState, Action>(baseViewModelDependency, ListOfCompaniesViewState()) {

    init {
        getCompanies()
    }

    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        setState { copy(isLoading = isLoading) }
    }

    private fun getCompanies() {
        launchSafe {
            // Missing houses or apartmentRoles give an empty list instead of failing. For example,
            // one address with two houses holding 2 and 3 roles yields five entries, each with the
            // address's city and its house's address.
            val addresses = getAddressesUseCase().flatMap { address ->
                address.houses?.flatMap { house ->
                    house.apartmentRoles?.map {
                        AddressFullInfo(
                            it.apartmentId,
                            house.houseId,
                            address.city,
                            house.address,
                            it.name,
                            it.type
                        )
                    } ?: listOf()
                } ?: listOf()
            }
            setState {
                copy(addresses = addresses)
            }
        }
    }
}
