/*
 * Drives the ERC confirmation screen. onViewCreated loads extended user info using the apartment
 * id, account and email held in the shared ErcManager, and stores it in view state. The button
 * shows a confirmation dialog with the loaded email. Confirming writes the loaded application id
 * back into ErcManager, then asks to open the signature screen, so the load should finish before
 * confirmation.
 */
package me.brilalia.erc.add.account

import me.brilalia.api.models.GetUserInfoRequest
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.erc.ErcManager
import me.brilalia.usecases.GetUserExtendedInfo

class ErcConfirmationViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val ercManager: ErcManager,
    private val getUserExtendedInfo: GetUserExtendedInfo
) : BaseViewModel<ErcConfirmationViewState, ErcConfirmationAction>(
    baseViewModelDependency, ErcConfirmationViewState()
) {

    /**
     * Runs the base handling first, then mirrors the flag into view state so the screen can render
     * progress from state alone.
     */
    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        setState {
            copy(isLoading = isLoading)
        }
    }

    fun onViewCreated() {
        launchSafe {
            // Request fields come from ErcManager at call time, so they must already be set by
            // earlier screens.
            val userInfo = getUserExtendedInfo(
                GetUserInfoRequest(
                    apartmentId = ercManager.apartmentId,
                    accountErc = ercManager.accountErc,
                    email = ercManager.email
                )
            )
            setState { copy(userInfo = userInfo) }
        }
    }

    fun onButtonClicked() {
        // If no email is loaded, the dialog receives an empty string instead of null.
        val email = viewState.value?.userInfo?.email.orEmpty()
        sendAction(ErcConfirmationAction.ShowConfirmationDialog(email))
    }

    fun onDialogConfirmClicked() {
        // Stored in the shared manager before navigating so the signature screen can read it; a
        // missing id becomes an empty string.
        val ercApplicationId = viewState.value?.userInfo?.ercApplicationId.orEmpty()
        ercManager.accountErcId = ercApplicationId
        sendAction(ErcConfirmationAction.OpenAddErcSignatureScreen)
    }
}
