/*
 * Loads an organisation's accountants by id into OrganisationAccountantViewState. onViewCreated
 * starts the use case through launchSafe and stores its result in state. handleLoading copies the
 * base class's loading flag into isLoading for the fragment.
 */
package me.brilalia.registry.detail.accountant

import me.brilalia.base.Action
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.registry.usecases.GetOrganisationAccountantUseCase

class OrganisationAccountantViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val getOrganisationAccountantUseCase: GetOrganisationAccountantUseCase,
) : BaseViewModel<OrganisationAccountantViewState, Action>(baseViewModelDependency, OrganisationAccountantViewState()) {

    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        setState { copy(isLoading = isLoading) }
    }

    fun onViewCreated(id: String) {
        getAccountants(id)
    }

    private fun getAccountants(id: String) {
        // Each load replaces the previous accountants list instead of appending to it.
        launchSafe { getOrganisationAccountantUseCase(id).also { accountants -> setState { copy(accountants = accountants) } } }
    }
}
