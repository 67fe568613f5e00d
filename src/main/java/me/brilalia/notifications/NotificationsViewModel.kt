/*
 * Loads notifications into view state and turns a tapped notification into a one-shot navigation
 * action. Loading changes from the base class are mirrored into state through handleLoading.
 * Fetches run inside launchSafe and publish either a state copy or an action. Most taps navigate
 * at once, but bill and SSK taps fetch data first and send their action only after that call
 * returns.
 */
package me.brilalia.notifications

import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.firebase.model.NotificationType
import me.brilalia.usecases.GetBillUseCase
import me.brilalia.usecases.GetDictionariesUseCase
import me.brilalia.usecases.GetNotificationsUseCase

class NotificationsViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val getNotificationsUseCase: GetNotificationsUseCase,
    private val getBillUseCase: GetBillUseCase,
    private val getDictionariesUseCase: GetDictionariesUseCase
) : BaseViewModel<NotificationsViewState, NotificationsAction>(baseViewModelDependency, NotificationsViewState()) {

    /**
     * The super call keeps the base loading behaviour, and the copy exposes the same flag to the
     * screen.
     */
    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        setState { copy(isLoading = isLoading) }
    }

    fun onViewCreated() {
        getNotifications()
    }

    /**
     * Refresh repeats the initial load, and the result replaces the list rather than appending to
     * it.
     */
    fun onRefresh() {
        getNotifications()
    }

    fun onNotificationClicked(notification: Notification) {
        when (notification.notificationType) {
            NotificationType.CHAT_MESSAGE,
            NotificationType.REQUEST_STATUS_CHANGED,
            NotificationType.NEW_REQUEST -> {
                sendAction(NotificationsAction.OpenRequestScreen)
            }
            NotificationType.PICK_HOUSE -> {
                sendAction(NotificationsAction.OpenApartmentCityScreen)
            }
            NotificationType.PICK_APARTMENT -> {
                sendAction(NotificationsAction.OpenApartmentsScreen)
            }
            NotificationType.ACTIVE_VOTING,
            NotificationType.PASS_VOTE -> {
                sendAction(NotificationsAction.OpenVotingScreen)
            }
            NotificationType.ERC_RESPONSE -> {
                sendAction(NotificationsAction.OpenErcScreen)
            }
            NotificationType.BILL -> {
                // Only objectId drives the bill fetch; the other three fields are carried through
                // to the action.
                getBill(notification.objectId, notification.cityCode, notification.supplierId, notification.paymentName)
            }
            NotificationType.NEW_POST -> {
                // A missing feedId becomes an empty string instead of blocking navigation.
                sendAction(NotificationsAction.OpenFeedDetailScreen(notification.feedId ?: ""))
            }
            NotificationType.APARTMENT_CONFIRMATION,
            NotificationType.HOUSES_CONFIRMATION -> {
                sendAction(NotificationsAction.OpenMyCompaniesScreen)
            }
            NotificationType.SSK_APPLICATION -> {
                launchSafe {
                    // The status screen opens only after this dictionary call returns, and it
                    // receives the response data.
                    val response = getDictionariesUseCase("TypeOfMemberSSK", null)
                    sendAction(NotificationsAction.OpenSskStatusScreen(response.data))
                }
            }
            NotificationType.COMMENT -> {
                sendAction(NotificationsAction.OpenCommentsScreen(notification.objectId ?: ""))
            }
            // System notifications have no target screen, so tapping one sends nothing.
            NotificationType.SYSTEM -> Unit
        }
    }

    private fun getNotifications() {
        launchSafe {
            val notifications = getNotificationsUseCase()
            setState { copy(notifications = notifications) }
        }
    }

    private fun getBill(objectId: String?, cityCode: String?, supplierId: String?, paymentName: String?) {
        launchSafe {
            // Nulls become empty strings, so a notification without a cityCode opens the bills
            // screen with cityCode "".
            val bills = getBillUseCase(objectId ?: "")
            sendAction(NotificationsAction.OpenBillsScreen(bills, cityCode ?: "", supplierId ?: "", paymentName ?: ""))
        }
    }

}
