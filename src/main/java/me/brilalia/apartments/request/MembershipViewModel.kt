/*
 * Binds a house when enter is pressed, inside launchSafe. Only a successful response emits the
 * action that the fragment turns into navigation.
 */
package me.brilalia.apartments.request

import me.brilalia.base.Action
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.usecases.BindHouseUseCase

class MembershipViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val bindHouseUseCase: BindHouseUseCase
) : BaseViewModel<MembershipViewState, Action>(baseViewModelDependency, MembershipViewState()) {

    fun onEnterButtonClicked() {
        launchSafe {
            val response = bindHouseUseCase(222)
            // A failed response emits nothing, so the screen stays where it is.
            if (response.isSuccessful) {
                sendAction(MembershipAction.OpenAddCompanyScreen(222))
            }
        }
    }
}
