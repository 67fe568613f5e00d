/*
 * Tracks which bottom tab is selected and turns each selection into a MainAction for the hosting
 * fragment. The starting tab is picked from the notification type given at creation. Both the
 * initial choice and every later tap go through the same mapping from menu item id to action.
 */
package me.brilalia.main

import me.brilalia.R
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.base.EmptyState
import me.brilalia.firebase.model.NotificationType
import me.brilalia.firebase.model.NotificationType.ACTIVE_VOTING
import me.brilalia.firebase.model.NotificationType.BILL
import me.brilalia.firebase.model.NotificationType.CHAT_MESSAGE
import me.brilalia.firebase.model.NotificationType.ERC_RESPONSE
import me.brilalia.firebase.model.NotificationType.NEW_REQUEST
import me.brilalia.firebase.model.NotificationType.PASS_VOTE
import me.brilalia.firebase.model.NotificationType.PICK_APARTMENT
import me.brilalia.firebase.model.NotificationType.PICK_HOUSE
import me.brilalia.firebase.model.NotificationType.REQUEST_STATUS_CHANGED
import me.brilalia.firebase.model.NotificationType.SYSTEM

class MainViewModel(
    private val notificationType: NotificationType?,
    baseViewModelDependency: BaseViewModelDependency
) : BaseViewModel<EmptyState, MainAction>(
    baseViewModelDependency = baseViewModelDependency,
    initialState = EmptyState
) {

    /**
     * Starts on the feed tab and can only be changed inside this class; the fragment reads it to
     * check the matching bar item.
     */
    var currentItemId: Int = R.id.feed
        private set

    /**
     * A null or unlisted type keeps the feed tab; for example BILL selects R.id.menu, which then
     * sends ShowMenuScreen.
     */
    init {
        when (notificationType) {
            CHAT_MESSAGE,
            REQUEST_STATUS_CHANGED,
            NEW_REQUEST -> currentItemId = R.id.request

            PICK_HOUSE,
            PICK_APARTMENT -> currentItemId = R.id.profile

            PASS_VOTE,
            ACTIVE_VOTING,
            ERC_RESPONSE,
            BILL -> currentItemId = R.id.menu

            SYSTEM -> currentItemId = R.id.notification

            else -> {
            }
        }

        invalidateNavigationItems()
    }

    /**
     * The id is stored before the mapping runs, so an id outside the five known ones becomes
     * current but sends no action.
     */
    fun onNavigationItemClicked(itemId: Int) {
        currentItemId = itemId
        invalidateNavigationItems()
    }

    private fun invalidateNavigationItems() {
        when (currentItemId) {
            R.id.feed -> sendAction(MainAction.ShowFeedScreen)
            R.id.request -> sendAction(MainAction.ShowRequestScreen)
            R.id.profile -> sendAction(MainAction.ShowProfileScreen)
            R.id.notification -> sendAction(MainAction.ShowNotificationScreen)
            R.id.menu -> sendAction(MainAction.ShowMenuScreen)
        }
    }
}
