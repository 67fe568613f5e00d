/*
 * Holds the list and the loading flag for the same-address screen. onViewCreated starts a fetch
 * through the use case inside launchSafe and stores the result in the state.
 */
package me.brilalia.registry.detail.address

import me.brilalia.base.Action
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.registry.usecases.GetOrganisationSameAddressUseCase

class OrganisationSameAddressViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val getOrganisationSameAddressUseCase: GetOrganisationSameAddressUseCase
) : BaseViewModel<OrganisationSameAddressViewState, Action>(
    baseViewModelDependency,
    OrganisationSameAddressViewState()
) {

    /**
     * Keeps the base handling, then copies the flag into the state so the fragment's progress bar
     * follows it.
     */
    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        setState { copy(isLoading = isLoading) }
    }

    fun onViewCreated(id: String) {
        getOrganisationsWithSameAddress(id)
    }

    private fun getOrganisationsWithSameAddress(id: String) {
        launchSafe {
            val response = getOrganisationSameAddressUseCase.invoke(id)
            // copy changes only the list and leaves isLoading as it is.
            setState { copy(organisations = response) }
        }
    }
}
