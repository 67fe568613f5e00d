/*
 * Loads the ERC request list and fetches single documents through use cases. It mirrors the base
 * class's loading and error hooks into ErcStatusListViewState. A fetched document is sent to the
 * fragment as a one-off OpenErcDocument action.
 */
package me.brilalia.erc.status

import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.usecases.GetErcDocumentUseCase
import me.brilalia.usecases.GetErcRequests

class ErcStatusListViewModel(baseViewModelDependency: BaseViewModelDependency, private val getErcRequests: GetErcRequests, private val getErcDocumentUseCase: GetErcDocumentUseCase) : BaseViewModel<ErcStatusListViewState, ErcStatusListAction>(baseViewModelDependency, ErcStatusListViewState()) {
    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        setState { it.copy(isLoading = isLoading) }
    }

    override fun handleGeneralError(e: Throwable) {
        super.handleGeneralError(e)
        setState { it.copy(isError = true) }
    }

    fun onViewCreated() {
        launchSafe {
            val result = getErcRequests()

            setState { it.copy(ercRequests = result) }
        }
    }

    fun onDownloadItemClicked(id: String) {
        launchSafe {
            val document = getErcDocumentUseCase(id)

            // When no document comes back, no action is sent and the tap has no visible effect.
            if (document != null) {
                sendAction(ErcStatusListAction.OpenErcDocument(document))
            }
        }
    }

    fun onRefreshButtonClicked() {
        // The error flag is cleared first because a load only sets ercRequests and never resets
        // isError.
        setState { it.copy(isError = false) }
        onViewCreated()
    }
}
