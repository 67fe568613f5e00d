/*
 * Turns taps on the receipts screen into one-off actions for the view, and copies the base class's
 * loading flag into this screen's state.
 */
package me.brilalia.erc.receipts

import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.usecases.models.ErcAccountInfo
import me.brilalia.utils.DateTimeUtils

class ErcReceiptsViewModel(baseViewModelDependency: BaseViewModelDependency) :
    BaseViewModel<ErcReceiptsViewState, ErcReceiptsAction>(
        baseViewModelDependency,
        ErcReceiptsViewState()
    ) {

    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        // Runs after the base handling, so the state always holds the latest loading value.
        setState { copy(isLoading = isLoading) }
    }

    fun onAddAddressClicked() {
        sendAction(ErcReceiptsAction.ShowAlertDialog)
    }

    fun onItemClicked(ercAccountInfo: ErcAccountInfo) {
        sendAction(
            ErcReceiptsAction.OpenErcReceiptsPeriodScreen(
                ercAccountInfo.accountErc?.toInt() ?: 0,
                DateTimeUtils.lastTwelveMonths
            )
        )
    }
}
