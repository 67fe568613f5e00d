/*
 * Holds the state of one request chat and carries out its workflow actions. On creation it starts
 * collecting the local message flow for chatId, which drives the message list, the progress step
 * and the pinned message. It also asks for a remote refresh, which sets the seven availability
 * flags and may request the rating dialog. Each action calls its use case inside launchSafe and
 * then refreshes from remote, so the button flags follow the new status. One-off UI effects go out
 * as RequestChatAction values, and lasting ones go through setState.
 */
package me.brilalia.requests.chat

import me.brilalia.base.Action
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.scenario.UpdateMessagesFromRemoteScenario
import me.brilalia.usecases.AssignExecutorUseCase
import me.brilalia.usecases.CancelRequestUseCase
import me.brilalia.usecases.CompleteRequestUseCase
import me.brilalia.usecases.GetExecutorsUseCase
import me.brilalia.usecases.GetLocalChatUseCase
import me.brilalia.usecases.RateWorkUseCase
import me.brilalia.usecases.RejectRequestUseCase
import me.brilalia.usecases.SendMessageUseCase
import me.brilalia.usecases.TakeRequestToWorkUseCase
import me.brilalia.usecases.models.ExecutorInfo
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Passed to SendMessageUseCase as messageType; MessagesAdapter matches the same "txt" and "img"
 * strings when it picks a view type.
 */
private const val MESSAGE_TYPE_TEXT = "txt"
private const val MESSAGE_TYPE_IMAGE = "img"

class RequestChatViewModel(
    private val chatId: String,
    baseViewModelDependency: BaseViewModelDependency,
    private val sendMessageUseCase: SendMessageUseCase,
    private val rateWorkUseCase: RateWorkUseCase,
    private val takeRequestToWorkUseCase: TakeRequestToWorkUseCase,
    private val getExecutorsUseCase: GetExecutorsUseCase,
    private val assignExecutorUseCase: AssignExecutorUseCase,
    private val completeRequestUseCase: CompleteRequestUseCase,
    private val rejectRequestUseCase: RejectRequestUseCase,
    private val cancelRequestUseCase: CancelRequestUseCase,
    private val getLocalChatUseCase: GetLocalChatUseCase,
    private val updateMessagesFromRemoteScenario: UpdateMessagesFromRemoteScenario
) : BaseViewModel<RequestChatViewState, Action>(
    baseViewModelDependency,
    RequestChatViewState()
) {

    /**
     * Local collection starts before the remote refresh, so the message list follows the local
     * flow whenever the refresh finishes.
     */
    init {
        listenLocalMessages()
        getRemoteChat()
    }

    /**
     * Mirrors the base loading signal into the view state, which the fragment uses to show its
     * progress bar.
     */
    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        setState {
            copy(isLoading = isLoading)
        }
    }

    fun onSendButtonClicked(text: String) {
        launchSafe {
            sendMessageUseCase.invoke(
                chatId = chatId, messageType = MESSAGE_TYPE_TEXT, text = text
            )
        }
    }

    /**
     * image is the picked URI in string form, sent in the file field with no text.
     */
    fun onImageSelected(image: String) {
        launchSafe {
            sendMessageUseCase.invoke(
                chatId = chatId, messageType = MESSAGE_TYPE_IMAGE,
                file = image
            )
        }
    }

    fun onRateSendButtonClicked(rating: Int, comment: String) {
        launchSafe {
            rateWorkUseCase.invoke(chatId, rating, comment)
            // Each action reloads the remote chat afterwards, because the availability flags and
            // the rating prompt come only from getRemoteChat.
            getRemoteChat()
        }
    }

    fun onTakeToWorkButtonClicked() {
        launchSafe {
            takeRequestToWorkUseCase.invoke(chatId)
            getRemoteChat()
        }
    }

    /**
     * Makes the same call as onTakeToWorkButtonClicked; only the button that triggers it differs.
     */
    fun onRetakeToWorkButtonClicked() {
        launchSafe {
            takeRequestToWorkUseCase.invoke(chatId)
            getRemoteChat()
        }
    }

    fun onAssignExecutorButtonClicked() {
        launchSafe {
            val executors = getExecutorsUseCase.invoke()
            sendAction(RequestChatAction.ShowExecutorsDialog(executors))
        }
    }

    /**
     * Identical to onAssignExecutorButtonClicked, so the fragment shows the same picker.
     */
    fun onReassignExecutorButtonClicked() {
        launchSafe {
            val executors = getExecutorsUseCase.invoke()
            sendAction(RequestChatAction.ShowExecutorsDialog(executors))
        }
    }

    /**
     * Only the executor's id is sent; the refresh that follows updates the buttons.
     */
    fun onExecutorSelected(executor: ExecutorInfo) {
        launchSafe {
            assignExecutorUseCase.invoke(
                chatId,
                executor.executorId
            )
            getRemoteChat()
        }
    }

    fun onCompleteButtonClicked(text: String) {
        launchSafe {
            completeRequestUseCase.invoke(chatId, text)
            getRemoteChat()
        }
    }

    fun onRejectButtonClicked(text: String) {
        launchSafe {
            rejectRequestUseCase.invoke(chatId, text)
            getRemoteChat()
        }
    }

    fun onCancelButtonClicked(text: String) {
        launchSafe {
            cancelRequestUseCase.invoke(chatId, text)
            getRemoteChat()
        }
    }

    private fun listenLocalMessages() {
        // The last message carries the status used for the progress step, and the first message's
        // text becomes the pinned message.
        launchFlowSafe(getLocalChatUseCase.invoke(chatId)) { result ->
            if (result.isNotEmpty()) {
                updateCurrentProgress(result.last().requestStatus)
                sendAction(RequestChatAction.SetPinnedMessage(result.first().text ?: ""))
            }
            // Also runs for an empty result, which clears the list while progress and the pinned
            // text keep their last values.
            setState { copy(messages = result) }
        }
    }

    /**
     * catch sits after onEach, so it also receives exceptions thrown by block. After
     * handleGeneralError the flow completes and no further local updates arrive.
     */
    private fun <T> launchFlowSafe(flow: Flow<T>, block: (T) -> Unit) =
        flow.onEach { block(it) }.catch { handleGeneralError(it) }.launchIn(viewModelScope)

    /**
     * Starts its own coroutine even when called from inside another launchSafe block, so the
     * calling action does not wait for the refresh.
     */
    private fun getRemoteChat() {
        launchSafe {
            val chat = updateMessagesFromRemoteScenario.invoke(chatId)
            // Only the button flags come from the remote chat; messages come from the local flow.
            setState {
                copy(
                    isTakeToWorkAvailable = chat.takeToWorkButton,
                    isRetakeToWorkAvailable = chat.retakeToWorkButton,
                    isAssignExecutorAvailable = chat.assignExecutorButton,
                    isReassignExecutorAvailable = chat.reassignExecutorButton,
                    isCompleteAvailable = chat.completeButton,
                    isRejectAvailable = chat.rejectButton,
                    isCancelAvailable = chat.cancelButton
                )
            }
            // Sent on every refresh where rateView is true, so any later action that refreshes can
            // open the dialog again.
            if (chat.rateView) {
                sendAction(RequestChatAction.ShowRateDialog)
            }
        }
    }

    // Maps the request status to a progress step; finished requests also hide the message bar
    private fun updateCurrentProgress(requestStatus: String) {
        // For example, "executed" gives step 2. "rejected" and any unknown status give 0, although
        // "rejected" still hides the message bar below.
        val progress = when (requestStatus) {
            "new" -> 0
            "work" -> 1
            "executed" -> 2
            "completed" -> 3
            "canceled" -> 4
            else -> 0
        }
        sendAction(RequestChatAction.UpdateCurrentProgress(progress))
        if (requestStatus == "completed" ||
            requestStatus == "rejected" ||
            requestStatus == "canceled"
        ) {
            sendAction(RequestChatAction.HideMessageBar)
        }
    }
}
