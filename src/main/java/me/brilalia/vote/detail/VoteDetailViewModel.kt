/*
 * Holds the state and one-off actions for a single vote's detail screen. Opening the view logs an
 * event, loads the detail for the constructor's voteId into state, and sends an alert action when
 * the detail says there is no apartment. The action button reads that loaded detail to choose
 * between opening a document and opening the vote screen.
 */
package me.brilalia.vote.detail

import me.brilalia.analytics.Analytics
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.usecases.CheckHasIinUseCase
import me.brilalia.usecases.GetDocumentUseCase
import me.brilalia.usecases.GetVoteDetailUseCase

class VoteDetailViewModel(
    private val voteId: String,
    baseViewModelDependency: BaseViewModelDependency,
    private val analytics: Analytics,
    private val getVoteDetailUseCase: GetVoteDetailUseCase,
    private val getDocumentUseCase: GetDocumentUseCase,
    private val checkHasIinUseCase: CheckHasIinUseCase
) : BaseViewModel<VoteDetailViewState, VoteDetailAction>(
    baseViewModelDependency,
    VoteDetailViewState()
) {

    /**
     * The base class handles loading first, then the flag is copied into view state so the screen
     * can render it.
     */
    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        setState { copy(isLoading = isLoading) }
    }

    fun onViewCreated() {
        analytics.logEvent("voting_detail_opened")
        loadDetail()
    }

    fun onDialogConfirmed() {
        analytics.logEvent("voting_detail_confirmed_dialog")
    }

    fun onDialogCanceled() {
        analytics.logEvent("voting_detail_canceled_dialog")
    }

    /**
     * The argument, not the constructor's voteId, is what the document request uses; when
     * accomplished is null, nothing is logged or sent.
     */
    fun onActionButtonClicked(voteId: String) {
        if (checkHasIinUseCase.invoke()) {
            viewState.value?.voteDetailInfo?.apply {
                accomplished?.let {
                    if (it) {
                        analytics.logEvent("voting_detail_clicked_open_pdf")
                        launchSafe {
                            val file = getDocumentUseCase(voteId)
                            // When no document comes back, no action is sent.
                            file?.let {
                                sendAction(VoteDetailAction.OpenDocument(it))
                            }
                        }
                    } else {
                        analytics.logEvent("voting_detail_clicked_vote")
                        sendAction(VoteDetailAction.OpenVoteScreen)
                    }
                }
            }
        } else {
            sendAction(VoteDetailAction.ShowIinInformationDialog)
        }
    }

    private fun loadDetail() {
        launchSafe {
            // Inside apply, this@apply is the loaded detail, which replaces the default detail in
            // state.
            getVoteDetailUseCase(voteId).apply {
                setState { copy(voteDetailInfo = this@apply) }
                // Only an explicit false shows the dialog; a null hasApartment does not.
                if (hasApartment == false) {
                    analytics.logEvent("voting_detail_shown_dialog")
                    sendAction(VoteDetailAction.ShowAlertDialog)
                }
            }
        }
    }

}
