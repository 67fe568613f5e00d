/*
 * Fetches the ERC account list when the receipts link is tapped and turns the result into a
 * fragment action, while mirroring loading into the view state.
 */
package me.brilalia.erc

import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.usecases.GetErcAccountListUseCase

class ErcMainViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val getErcAccountListUseCase: GetErcAccountListUseCase,
) : BaseViewModel<ErcMainViewState, ErcMainAction>(
    baseViewModelDependency = baseViewModelDependency,
    initialState = ErcMainViewState()
) {
    /**
     * Keeps the base handling and copies the flag into the state, so the fragment's progress bar
     * follows it.
     */
    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading = isLoading)
        setState { copy(isLoading = isLoading) }
    }

    fun onReceiptsTextClicked() {
        launchSafe {
            val ercList = getErcAccountListUseCase()
            // An empty list leads to the dialog asking the user to fill in an address; any entries
            // go to the receipts screen unchanged.
            if (ercList.isEmpty()) sendAction(ErcMainAction.ShowErcDialog)
            else sendAction(ErcMainAction.OpenErcReceiptsScreen(ercList))
        }
    }

}
