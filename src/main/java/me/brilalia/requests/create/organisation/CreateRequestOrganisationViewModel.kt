/*
 * Collects the typed name and contact into the shared request manager and sends them on demand.
 * Sending builds a request from the manager's selected address and stored values, calls the use
 * case, then emits the dialog action. Loading and error hooks from the base class are mirrored
 * into the view state.
 */
package me.brilalia.requests.create.organisation

import me.brilalia.api.models.SendOrganisationRequest
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.requests.manager.RequestManager
import me.brilalia.usecases.SendOrganisationUseCase

class CreateRequestOrganisationViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val requestManager: RequestManager,
    private val sendOrganisationUseCase: SendOrganisationUseCase
) : BaseViewModel<CreateOrganisationViewState, CreateOrganisationAction>(
    baseViewModelDependency = baseViewModelDependency,
    initialState = CreateOrganisationViewState()
) {
    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        setState { copy(isLoading = isLoading) }
    }

    override fun handleGeneralError(e: Throwable) {
        super.handleGeneralError(e)
        setState { copy(isError = true) }
    }

    fun onNameTextChanged(name: String) {
        requestManager.organisationUserName = name
    }

    fun onContactTextChanged(contact: String) {
        requestManager.organisationUserContact = contact
    }

    fun onSendButtonClicked() {
        launchSafe {
            // Missing house or apartment ids are sent as empty strings via orEmpty.
            val request = SendOrganisationRequest(
                houseId = requestManager.selectedAddress.houseId.orEmpty(),
                apartmentId = requestManager.selectedAddress.apartmentId.orEmpty(),
                mcName = requestManager.organisationUserName,
                mcPhoneNumber = requestManager.organisationUserContact
            )

            sendOrganisationUseCase(request)
            // Reached only if the use case returns without throwing, so failures show no dialog.
            sendAction(CreateOrganisationAction.ShowInformationDialog)
        }
    }
}
