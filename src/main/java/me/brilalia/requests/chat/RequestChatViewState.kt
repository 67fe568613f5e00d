/*
 * Immutable snapshot rendered by RequestChatFragment: a loading flag, one availability flag per
 * workflow button, and the message list. The defaults hide all actions and show no messages until
 * data arrives.
 */
package me.brilalia.requests.chat

import me.brilalia.base.ViewState
import me.brilalia.usecases.models.MessageInfo

data class RequestChatViewState(
    val isLoading: Boolean = false,
    val isTakeToWorkAvailable: Boolean = false,
    val isRetakeToWorkAvailable: Boolean = false,
    val isAssignExecutorAvailable: Boolean = false,
    val isReassignExecutorAvailable: Boolean = false,
    val isCompleteAvailable: Boolean = false,
    val isRejectAvailable: Boolean = false,
    val isCancelAvailable: Boolean = false,
    val messages: List<MessageInfo> = listOf()
) : ViewState
