/*
 * Turns a tapped sheet item into either a hide request or a navigation event for the dialog. Ids 1
 * to 3 start a coroutine through launchSafe, which calls the matching hide use case with the post
 * id. That coroutine sends RefreshPosts only when the response reports success. Ids 4 and 5 send
 * their navigation event at once.
 */
package me.brilalia.feed

import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.feed.models.BottomSheetAction
import me.brilalia.feed.usecases.HideAllAuthorPublicationUseCase
import me.brilalia.feed.usecases.HideAllGroupPublicationUseCase
import me.brilalia.feed.usecases.HidePublicationUseCase

class ActionBottomSheetViewModel(
    private val postId: String,
    baseViewModelDependency: BaseViewModelDependency,
    private val hidePublicationUseCase: HidePublicationUseCase,
    private val hideAllAuthorPublicationUseCase: HideAllAuthorPublicationUseCase,
    private val hideAllGroupPublicationUseCase: HideAllGroupPublicationUseCase
): BaseViewModel<ActionBottomSheetViewState, ActionBottomSheetAction>(
    baseViewModelDependency = baseViewModelDependency,
    initialState = ActionBottomSheetViewState()
) {

    fun onActionSelected(action: BottomSheetAction) {
        // There is no else branch, so an id outside 1 to 5 does nothing.
        when(action.id) {
            1 -> hidePublication()
            2 -> hideAllAuthorPublication()
            3 -> hideAllGroupPublication()
            4 -> sendAction(ActionBottomSheetAction.OpenComplainScreen)
            5 -> sendAction(ActionBottomSheetAction.OpenCommentScreen)
        }
    }

    private fun hidePublication() {
        launchSafe {
            val response = hidePublicationUseCase(postId)
            // After an unsuccessful response no event is sent, so the sheet stays open.
            if (response.isSuccessful) {
                sendAction(ActionBottomSheetAction.RefreshPosts)
            }
        }
    }

    private fun hideAllAuthorPublication() {
        launchSafe {
            // The author-wide hide is given the post id, not an author id, and the group-wide hide
            // below works the same way.
            val response = hideAllAuthorPublicationUseCase(postId)
            if (response.isSuccessful) {
                sendAction(ActionBottomSheetAction.RefreshPosts)
            }
        }
    }

    private fun hideAllGroupPublication() {
        launchSafe {
            val response = hideAllGroupPublicationUseCase(postId)
            if (response.isSuccessful) {
                sendAction(ActionBottomSheetAction.RefreshPosts)
            }
        }
    }
}
