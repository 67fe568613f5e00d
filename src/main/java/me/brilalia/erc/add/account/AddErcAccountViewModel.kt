/*
 * State holder for the account screen. It validates typed text, stores valid text on the injected
 * ErcManager, and emits the navigation action when the button is pressed.
 */
package me.brilalia.erc.add.account

import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.erc.ErcManager

class AddErcAccountViewModel(baseViewModelDependency: BaseViewModelDependency,
                             private val ercManager: ErcManager
) : BaseViewModel<AddErcAccountViewState, AddErcAccountAction>(
        baseViewModelDependency,
        AddErcAccountViewState()
) {
    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        setState { copy(isLoading = isLoading) }
    }

    fun onTextChanged(text: String): Boolean {
        // Two or more characters enable the button. Shorter text leaves whatever was stored
        // earlier on ercManager untouched.
        val isEnabled = text.length >= 2

        if (isEnabled) {
            ercManager.accountErc = text
        }

        return isEnabled
    }

    fun onButtonClicked() {
        sendAction(AddErcAccountAction.OpenConfirmationScreen)
    }

}
