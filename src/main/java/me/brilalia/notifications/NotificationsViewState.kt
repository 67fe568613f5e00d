/*
 * Screen state: a loading flag and a notification list, initially idle and empty.
 */
package me.brilalia.notifications

import me.brilalia.base.ViewState

data class NotificationsViewState(
    val isLoading: Boolean = false,
    val notifications: List<Notification> = emptyList()
) : ViewState
