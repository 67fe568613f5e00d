/*
 * Validates the typed email and, on submit, stores it in the shared ErcManager before signalling
 * navigation to the account screen.
 */
package me.brilalia.erc.add.email

import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.erc.ErcManager

class AddErcEmailViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val ercManager: ErcManager
) : BaseViewModel<AddErcEmailViewState, AddErcEmailAction>(baseViewModelDependency, AddErcEmailViewState()) {

    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        setState { copy(isLoading = isLoading) }
    }

    fun onTextChanged(text: String): Boolean {
        return Regex("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.+[a-zA-Z0-9-]+)+").matches(text) && text.isNotEmpty()
    }

    fun onButtonClicked(email: String) {
        ercManager.email = email
        sendAction(AddErcEmailAction.OpenAddErcAccountScreen)
    }
}
