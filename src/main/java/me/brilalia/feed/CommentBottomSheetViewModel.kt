/*
 * Sends a complaint about a post and reports the outcome to the comment dialog. A null or blank
 * complainId picks the author use case; any other value picks the publication use case. A
 * successful response emits ShowSuccess and any other response emits ShowError. The loading flag
 * is copied into the view state.
 */
package me.brilalia.feed

import me.brilalia.base.Action
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.feed.usecases.SendComplainToAuthorUseCase
import me.brilalia.feed.usecases.SendComplainToPublicationUseCase

internal class CommentBottomSheetViewModel(
    private val postId: String,
    private val complainId: String?,
    baseViewModelDependency: BaseViewModelDependency,
    private val sendComplainToPublicationUseCase: SendComplainToPublicationUseCase,
    private val sendComplainToAuthorUseCase: SendComplainToAuthorUseCase
) : BaseViewModel<CommentBottomSheetViewState, Action>(
    baseViewModelDependency,
    CommentBottomSheetViewState()
) {
    /**
     * The flag is copied into the view state so the dialog can show or hide its progress bar.
     */
    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        setState { copy(isLoading = isLoading) }
    }

    fun onSendButtonClicked(text: String) {
        launchSafe {
            val response = when {
                complainId.isNullOrBlank() -> sendComplainToAuthorUseCase(postId, text)
                else -> sendComplainToPublicationUseCase(postId, complainId, text)
            }
            when {
                response.isSuccessful -> sendAction(CommentBottomSheetAction.ShowSuccess)
                else -> sendAction(CommentBottomSheetAction.ShowError)
            }
        }
    }
}
