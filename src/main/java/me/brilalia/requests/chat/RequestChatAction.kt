/*
 * One-off commands the chat ViewModel sends to its fragment: progress step updates, pinned message
 * text, the executor picker, the rating dialog and hiding the message input.
 */
package me.brilalia.requests.chat

import me.brilalia.base.Action
import me.brilalia.usecases.models.ExecutorInfo

sealed class RequestChatAction : Action {
    class UpdateCurrentProgress(val currentProgress: Int) : RequestChatAction()
    class SetPinnedMessage(val message: String) : RequestChatAction()
    class ShowExecutorsDialog(val executors: List<ExecutorInfo>) : RequestChatAction()
    object ShowRateDialog : RequestChatAction()
    object HideMessageBar : RequestChatAction()
}
