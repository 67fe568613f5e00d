/*
 * Keeps the state of the SSK join-status screen and turns button clicks into use-case calls.
 * Requests are fetched once on creation and again on refresh, and the result replaces the list in
 * the view state. The two download clicks each fetch a document by id and send an action to open
 * it. The loading and error overrides copy the base class's callbacks into the state.
 */
package me.brilalia.join_ssk.status

import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.join_ssk.usecases.GetSskPdfUseCase
import me.brilalia.join_ssk.usecases.JoinSskGetReportUseCase
import me.brilalia.join_ssk.usecases.JoinSskGetRequestsUseCase

class JoinSskStatusViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val joinSskGetRequestsUseCase: JoinSskGetRequestsUseCase,
    private val joinSskGetReportUseCase: JoinSskGetReportUseCase,
    private val getSskPdfUseCase: GetSskPdfUseCase
) :
    BaseViewModel<JoinSskStatusViewState, JoinSskStatusAction>(
        baseViewModelDependency,
        JoinSskStatusViewState()
    ) {

    /**
     * Fetching in init means the screen starts loading without any user action.
     */
    init {
        getRequests()
    }

    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        setState { copy(isLoading = isLoading) }
    }

    override fun handleGeneralError(e: Throwable) {
        super.handleGeneralError(e)
        // Only onRefreshButtonClicked clears this flag, so the error stays until the user
        // refreshes.
        setState { copy(isError = true) }
    }

    fun onRefreshButtonClicked() {
        // The flag is cleared before fetching so the screen leaves its error view; a later
        // handleGeneralError call sets it again.
        setState { copy(isError = false) }
        getRequests()
    }

    fun onDownloadApplicationClicked(id: String) {
        launchSafe {
            val sskDocument = joinSskGetReportUseCase(id)
            // A null document sends no action, so the click has no visible effect.
            sskDocument?.let {
                sendAction(JoinSskStatusAction.OpenSskDocument(it))
            }
        }
    }

    fun onDownloadEvidenceClicked(id: String) {
        launchSafe {
            val sskDocument = getSskPdfUseCase(id)
            sskDocument?.let {
                sendAction(JoinSskStatusAction.OpenSskDocument(it))
            }
        }
    }

    private fun getRequests() {
        launchSafe {
            val requests = joinSskGetRequestsUseCase()
            // The new list replaces the old one entirely rather than being merged with it.
            setState { copy(requests = requests) }
        }
    }

}
