/*
 * Loads a receipt document for a clicked period and reports the outcome as a one-off action, while
 * mirroring loading into view state.
 */
package me.brilalia.erc.receipts

import java.util.HashMap

import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.usecases.GetErcReceiptDocument

class ErcReceiptsPeriodViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val getErcReceiptDocument: GetErcReceiptDocument
) : BaseViewModel<ErcReceiptsPeriodViewState, ErcReceiptsPeriodAction>(baseViewModelDependency, ErcReceiptsPeriodViewState()) {

    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        setState { copy(isLoading = isLoading) }
    }

    fun onItemClicked(ercAccountId: Int, hashMap: HashMap<String, String>) {
        launchSafe {
            // The first map value is split on /; for 3/2021 the call gets 2021 then 3.
            val period = hashMap.values.elementAt(0).split("/")
            val file = getErcReceiptDocument(ercAccountId, period[1].toInt(), period[0].toInt())
            // A null file means no document, so a dialog action is sent.
            file?.let {
                sendAction(ErcReceiptsPeriodAction.OpenReceiptDocument(it))
            } ?: sendAction(ErcReceiptsPeriodAction.ShowAlertDialog)
        }
    }
}
