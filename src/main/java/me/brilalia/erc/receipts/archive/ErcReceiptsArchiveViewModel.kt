/*
 * Fetches a receipt document for an account, year and month, then emits an action to open the
 * file, or an alert action when the lookup returns null.
 */
package me.brilalia.erc.receipts.archive

import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.usecases.GetErcReceiptDocument

class ErcReceiptsArchiveViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val getErcReceiptDocument: GetErcReceiptDocument
) : BaseViewModel<ErcReceiptsArchiveViewState, ErcReceiptsArchiveAction>(
    baseViewModelDependency,
    ErcReceiptsArchiveViewState()
) {

    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        // Runs the base loading handling first, then copies the same flag into the view state so
        // the screen can show progress.
        setState { state -> state.copy(isLoading = isLoading) }
    }

    fun onDownloadButtonClicked(account: Int, year: Int, month: Int) {
        launchSafe {
            val file = getErcReceiptDocument(account, year, month)
            if (file != null) {
                sendAction(ErcReceiptsArchiveAction.OpenReceiptDocument(file))
            } else {
                sendAction(ErcReceiptsArchiveAction.ShowAlertDialog)
            }
        }
    }
}
