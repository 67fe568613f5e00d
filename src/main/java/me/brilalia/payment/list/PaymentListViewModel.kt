/*
 * Loads the payment services for one category into view state and turns item taps into navigation
 * actions. When the view is created, it checks four stored payment-result flags: house-service
 * success and failure, and electronic-voting success and failure. Each flag is checked in its own
 * launchSafe block. When a flag is set, the code queries the payment state and sends
 * history-navigation or dialog actions. The loading flag from the base class is copied into the
 * same state that holds the payments list.
 */
package me.brilalia.payment.list

import me.brilalia.analytics.Analytics
import me.brilalia.base.Action
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.payment.PaymentType
import me.brilalia.usecases.CheckElectronicVotePaymentStateUseCase
import me.brilalia.usecases.CheckElectronicVotingFailedUseCase
import me.brilalia.usecases.CheckElectronicVotingSuccessUseCase
import me.brilalia.usecases.CheckPaymentFailedUseCase
import me.brilalia.usecases.CheckPaymentStateUseCase
import me.brilalia.usecases.CheckPaymentSuccessUseCase
import me.brilalia.usecases.GetDictionariesUseCase
import me.brilalia.usecases.GetOrderIdUseCase
import me.brilalia.usecases.GetPaymentFrameUseCase
import me.brilalia.usecases.SavePaymentFailedUseCase
import me.brilalia.usecases.SavePaymentSuccessUseCase
import me.brilalia.usecases.models.DictionaryInfo

class PaymentListViewModel(
    private val category: Category,
    baseViewModelDependency: BaseViewModelDependency,
    private val analytics: Analytics,
    private val getDictionariesUseCase: GetDictionariesUseCase,
    private val checkPaymentSuccessUseCase: CheckPaymentSuccessUseCase,
    private val checkPaymentFailedUseCase: CheckPaymentFailedUseCase,
    private val checkPaymentStateUseCase: CheckPaymentStateUseCase,
    private val savePaymentSuccessUseCase: SavePaymentSuccessUseCase,
    private val savePaymentFailedUseCase: SavePaymentFailedUseCase,
    private val checkElectronicVotingSuccessUseCase: CheckElectronicVotingSuccessUseCase,
    private val checkElectronicVotingFailedUseCase: CheckElectronicVotingFailedUseCase,
    private val checkElectronicVotePaymentStateUseCase: CheckElectronicVotePaymentStateUseCase,
    private val getPaymentFrameUseCase: GetPaymentFrameUseCase,
    private val getOrderIdUseCase: GetOrderIdUseCase
) : BaseViewModel<PaymentListViewState, Action>(
    baseViewModelDependency,
    PaymentListViewState()
) {

    /**
     * The load starts at construction rather than in onViewCreated, so the list is requested once
     * per view model even if the view is created again.
     */
    init {
        getPayments()
    }

    /**
     * The four checks are launched one after another but do not wait for each other, so the
     * actions they send may arrive in any order.
     */
    fun onViewCreated() {
        analytics.logEvent("payment_all_opened")
        checkPaymentSuccess()
        checkPaymentFailed()
        checkElectronicVotingSuccess()
        checkElectronicVotingFailed()
    }

    fun onItemClicked(dictionaryInfo: DictionaryInfo) {
        analytics.logEvent("payment_all_clicked_item")
        // Codes "3" and "4" go to dedicated screens; any other code, including an unexpected one,
        // falls through to the OSI screen.
        when (dictionaryInfo.code) {
            "3" -> sendAction(PaymentListAction.OpenPaymentVotingScreen(dictionaryInfo))
            "4" -> sendAction(PaymentListAction.OpenHouseCardScreen(dictionaryInfo))
            else -> sendAction(PaymentListAction.OpenPaymentOsiScreen(dictionaryInfo))
        }
    }

    fun onConfirmationButtonClicked() {
        sendAction(PaymentListAction.OpenFrequentScreen)
    }

    /**
     * Both branches store false for HOUSE_SERVICE. In the set branch this happens before the frame
     * and state calls, so an exception thrown later still leaves the flag stored as false.
     */
    private fun checkPaymentSuccess() {
        launchSafe {
            if (checkPaymentSuccessUseCase()) {
                savePaymentSuccessUseCase(false, PaymentType.HOUSE_SERVICE)
                val paymentFrameInfo = getPaymentFrameUseCase()
                // With no stored frame there is no order to query, so the user goes straight to
                // history without a dialog.
                if (paymentFrameInfo == null) {
                    sendAction(PaymentListAction.OpenHistoryScreen)
                    return@launchSafe
                }
                val paymentInfo = checkPaymentStateUseCase(
                    paymentFrameInfo.orderId.orEmpty(),
                    paymentFrameInfo.paymentOperationId.orEmpty(),
                    true
                )
                // A dialog is sent only when the server returns a description, and the history
                // action always follows it.
                paymentInfo.actionDescription?.let { actionDescription ->
                    sendAction(PaymentListAction.ShowInformationDialog(actionDescription))
                }
                sendAction(PaymentListAction.OpenHistoryScreen)
            } else {
                savePaymentSuccessUseCase(false, PaymentType.HOUSE_SERVICE)
            }
        }
    }

    private fun checkPaymentFailed() {
        launchSafe {
            if (checkPaymentFailedUseCase()) {
                savePaymentFailedUseCase(false, PaymentType.HOUSE_SERVICE)
                // Unlike the success path, a missing frame here ends silently with no navigation.
                val paymentFrameInfo = getPaymentFrameUseCase() ?: return@launchSafe
                val paymentInfo = checkPaymentStateUseCase(
                    paymentFrameInfo.orderId.orEmpty(),
                    paymentFrameInfo.paymentOperationId.orEmpty(),
                    false
                )
                // The dialog is shown even when there is no description; a null description
                // becomes an empty message.
                val actionDescription = paymentInfo.actionDescription ?: ""
                sendAction(PaymentListAction.ShowInformationDialog(actionDescription))
            } else {
                savePaymentFailedUseCase(false, PaymentType.HOUSE_SERVICE)
            }
        }
    }

    private fun checkElectronicVotingSuccess() {
        launchSafe {
            if (checkElectronicVotingSuccessUseCase()) {
                savePaymentSuccessUseCase(false, PaymentType.ELECTRONIC_VOTING)
                // A null order id becomes an empty string, so the state call still runs.
                val orderId = getOrderIdUseCase()
                // The returned state is not read; history opens whatever the check reports.
                checkElectronicVotePaymentStateUseCase(orderId.orEmpty(), true)
                sendAction(PaymentListAction.OpenHistoryScreen)
            } else {
                savePaymentSuccessUseCase(false, PaymentType.ELECTRONIC_VOTING)
            }
        }
    }

    private fun checkElectronicVotingFailed() {
        launchSafe {
            if (checkElectronicVotingFailedUseCase()) {
                savePaymentFailedUseCase(false, PaymentType.ELECTRONIC_VOTING)
                val orderId = getOrderIdUseCase()
                val paymentInfo = checkElectronicVotePaymentStateUseCase(orderId.orEmpty(), false)
                val actionDescription = paymentInfo.actionDescription ?: ""
                sendAction(PaymentListAction.ShowInformationDialog(actionDescription))
            } else {
                savePaymentFailedUseCase(false, PaymentType.ELECTRONIC_VOTING)
            }
        }
    }

    private fun getPayments() {
        launchSafe {
            // FOR_OSI and RESIDENT_OWNER each pass their own filter to the dictionary request;
            // every other category passes null.
            val data = when (category) {
                Category.FOR_OSI -> getDictionariesUseCase("PaymentService", "For_osi").data
                Category.RESIDENT_OWNER -> getDictionariesUseCase("PaymentService", "Resident_owner").data
                else -> getDictionariesUseCase("PaymentService", null).data
            }

            setState {
                copy(payments = data)
            }
        }
    }

    /**
     * Calls the base handling first, then copies the flag into state so the screen can render
     * loading.
     */
    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        setState {
            copy(isLoading = isLoading)
        }
    }
}
