/*
 * Loads one organisation's license by id when the view is created and publishes it, together with
 * a loading flag, through the OrganisationLicenseViewState held by the base view model, replacing
 * state only via copy.
 */
package me.brilalia.registry.detail.license

import me.brilalia.base.Action
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.registry.usecases.GetOrganisationLicenseUseCase

class OrganisationLicenseViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val getOrganisationLicenseUseCase: GetOrganisationLicenseUseCase
) : BaseViewModel<OrganisationLicenseViewState, Action>(
    baseViewModelDependency = baseViewModelDependency,
    initialState = OrganisationLicenseViewState()
) {

    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        // Base handling runs first, then the flag is copied into state so the screen can reflect
        // progress.
        setState { copy(isLoading = isLoading) }
    }

    fun onViewCreated(id: String) {
        getLicense(id)
    }

    private fun getLicense(id: String) = launchSafe {
        val info = getOrganisationLicenseUseCase(id)
        setState { copy(license = info) }
    }
}
