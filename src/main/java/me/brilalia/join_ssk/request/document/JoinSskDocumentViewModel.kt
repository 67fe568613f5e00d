/*
 * Downloads a report by id through the use case and tells the fragment to open it, copying the
 * base class loading flag into the view state.
 */
package me.brilalia.join_ssk.request.document

import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.join_ssk.usecases.JoinSskGetReportUseCase

class JoinSskDocumentViewModel(
        baseViewModelDependency: BaseViewModelDependency,
        private val joinSskGetReportUseCase: JoinSskGetReportUseCase
) : BaseViewModel<JoinSskDocumentViewState, JoinSskDocumentAction>(
        baseViewModelDependency,
        JoinSskDocumentViewState()
) {
    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        setState { copy(isLoading = isLoading) }
    }

    fun onDownloadClicked(id: String) {
        launchSafe {
            val file = joinSskGetReportUseCase.invoke(id)
            // A null file sends no action, so nothing opens.
            file?.let {
                sendAction(JoinSskDocumentAction.OpenDocument(file))
            }
        }
    }
}
