/*
 * Loads the purchase suppliers for one organisation through a use case and publishes them, along
 * with the loading flag, as the view state.
 */
package me.brilalia.registry.detail.purchase

import me.brilalia.base.Action
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.registry.usecases.GetOrganisationPurchaseUseCase

class OrganisationPurchaseViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val getOrganisationPurchaseUseCase: GetOrganisationPurchaseUseCase
) : BaseViewModel<OrganisationPurchaseViewState, Action>(
    baseViewModelDependency,
    OrganisationPurchaseViewState()
) {

    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        // The base handling runs first, then the flag is copied into the state.
        setState { copy(isLoading = isLoading) }
    }

    fun onViewCreated(id: String) {
        getPurchases(id)
    }

    private fun getPurchases(id: String) {
        launchSafe {
            val info = getOrganisationPurchaseUseCase(id)
            // Each load replaces the whole list instead of appending to it.
            setState { copy(purchases = info.suppliers) }
        }
    }
}
