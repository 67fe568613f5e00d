/*
 * Loads an organisation's affiliates and exposes them, with a loading flag, as view state. The
 * fragment calls onViewCreated with the id, which starts the request inside launchSafe and copies
 * the result into the state.
 */
package me.brilalia.registry.detail.affiliates

import me.brilalia.base.Action
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.registry.usecases.GetOrganisationAffilatesUseCase

class OrganisationAffilatesViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val getOrganisationAffilatesUseCase: GetOrganisationAffilatesUseCase
) : BaseViewModel<OrganisationAffilatesViewState, Action>(
    baseViewModelDependency, OrganisationAffilatesViewState()
) {

    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)

        // The flag is mirrored into the state so the fragment can show its progress bar.
        setState { copy(isLoading = isLoading) }
    }

    fun onViewCreated(id: String) {
        getAffilates(id)
    }

    private fun getAffilates(id: String) {
        launchSafe {
            val affilates = getOrganisationAffilatesUseCase(id)
            setState { copy(affilates = affilates) }
        }
    }
}
