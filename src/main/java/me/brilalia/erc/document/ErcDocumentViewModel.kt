/*
 * Fetches the ERC document for an id through the use case and emits an open action when a file
 * comes back. It mirrors the base class's loading changes into the view state.
 */
package me.brilalia.erc.document

import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.usecases.GetErcDocumentUseCase

class ErcDocumentViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val getErcDocumentUseCase: GetErcDocumentUseCase
) : BaseViewModel<ErcDocumentViewState, ErcDocumentAction>(
    baseViewModelDependency,
    ErcDocumentViewState()
) {

    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        setState { copy(isLoading) }
    }

    fun onOpenTextClicked(ercId: String) {
        launchSafe {
            val file = getErcDocumentUseCase.invoke(ercId)
            // A null result sends no action, so the screen simply stays as it is.
            file?.let {
                sendAction(ErcDocumentAction.OpenErcDocument(it))
            }
        }
    }
}
