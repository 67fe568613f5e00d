/*
 * Loads purchase data for one organisation id and exposes it as OrganisationSamrukViewState.
 * onViewCreated starts getPurchase, which calls the use case inside launchSafe and stores the
 * result's suppliers as the purchases list.
 */
package me.brilalia.registry.detail.samruk

import me.brilalia.base.Action
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.registry.usecases.GetOrganisationSamrukPurchaseUseCase

class OrganisationSamrukViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val getOrganisationSamrukPurchaseUseCase: GetOrganisationSamrukPurchaseUseCase
) : BaseViewModel<OrganisationSamrukViewState, Action>(
    baseViewModelDependency,
    OrganisationSamrukViewState(),
) {
    /**
     * Keeps the base loading handling and also copies the flag into the state's isLoading.
     */
    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        setState {
            copy(isLoading = isLoading)
        }
    }

    fun onViewCreated(id: String) {
        getPurchase(id)
    }

    private fun getPurchase(id: String) {
        launchSafe {
            val organisationPurchaseSummary =
                getOrganisationSamrukPurchaseUseCase.invoke(id)

            // Only purchases changes here, and copy keeps the current isLoading.
            setState {
                copy(
                    purchases = organisationPurchaseSummary.suppliers
                )
            }
        }
    }
}
