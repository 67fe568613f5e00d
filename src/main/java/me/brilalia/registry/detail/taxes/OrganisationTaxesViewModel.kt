/*
 * Loads the taxes for an organisation id through the use case and publishes them as view state for
 * the fragment.
 */
package me.brilalia.registry.detail.taxes

import me.brilalia.base.Action
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.registry.usecases.GetOrganisationTaxesUseCase

class OrganisationTaxesViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val getOrganisationTaxesUseCase: GetOrganisationTaxesUseCase
) : BaseViewModel<OrganisationTaxesViewState, Action>(
    baseViewModelDependency, OrganisationTaxesViewState()
) {

    fun onViewCreated(id: String) = getTaxes(id)

    private fun getTaxes(id: String) {
        // The use case call runs inside launchSafe, and its result reaches the state only if the
        // call returns.
        launchSafe {
            val info = getOrganisationTaxesUseCase(id)
            // copy keeps isLoading and replaces only the taxes list.
            setState {
                copy(taxes = info.taxes)
            }
        }
    }
}
