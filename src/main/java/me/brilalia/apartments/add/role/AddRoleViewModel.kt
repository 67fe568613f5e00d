/*
 * Click handlers map each choice to a fixed role string and pass it, with the apartment id, to the
 * role use case, then send GoToRoot once that call returns; loading changes are copied into the
 * view state.
 */
package me.brilalia.apartments.add.role

import me.brilalia.base.Action
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.usecases.SendApartmentRoleUseCase

class AddRoleViewModel(
        baseViewModelDependency: BaseViewModelDependency,
        private val id: String,
        private val sendApartmentRoleUseCase: SendApartmentRoleUseCase
) : BaseViewModel<AddRoleViewState, Action>(baseViewModelDependency, AddRoleViewState()) {

    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        setState { copy(isLoading = isLoading) }
    }

    fun onOwnerClicked() {
        sendRole("owner")
    }

    fun onPrManagerClicked() {
        sendRole("confidant")
    }

    fun onEmployeeClicked() {
        sendRole("citizen")
    }

    private fun sendRole(role: String) {
        launchSafe {
            sendApartmentRoleUseCase.invoke(id, role)
            // Skipped when the use case call throws, so GoToRoot is sent only after the call
            // succeeds.
            sendAction(AddRoleAction.GoToRoot)
        }
    }
}
