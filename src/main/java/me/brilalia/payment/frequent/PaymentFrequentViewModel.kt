/*
 * Drives a screen listing saved frequent payments. It loads the list into view state, turns user
 * clicks into analytics events and one-shot actions, and reloads the list after a rename or
 * delete. On view creation it also starts two separate checks, one for a stored payment-success
 * flag and one for a failure flag. Each check resets its flag, then reads the payment frame and
 * its state and reports through a dialog or by opening history. Coroutine work goes through
 * launchSafe, and loading changes are mirrored into the state's isLoading field.
 */
package me.brilalia.payment.frequent

import me.brilalia.analytics.Analytics
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.payment.PaymentType.HOUSE_SERVICE
import me.brilalia.payment.frequent.PaymentFrequentAction.OpenBillsScreen
import me.brilalia.payment.frequent.PaymentFrequentAction.OpenHistoryScreen
import me.brilalia.payment.frequent.PaymentFrequentAction.OpenHouseCardScreen
import me.brilalia.payment.frequent.PaymentFrequentAction.OpenPaymentVotingScreen
import me.brilalia.payment.frequent.PaymentFrequentAction.ShowDeleteDialog
import me.brilalia.payment.frequent.PaymentFrequentAction.ShowInformationDialog
import me.brilalia.payment.frequent.PaymentFrequentAction.ShowRenameDialog
import me.brilalia.usecases.CheckPaymentFailedUseCase
import me.brilalia.usecases.CheckPaymentStateUseCase
import me.brilalia.usecases.CheckPaymentSuccessUseCase
import me.brilalia.usecases.DeleteFrequentUseCase
import me.brilalia.usecases.GetBillUseCase
import me.brilalia.usecases.GetFrequentUseCase
import me.brilalia.usecases.GetPaymentFrameUseCase
import me.brilalia.usecases.RenameFrequentUseCase
import me.brilalia.usecases.SavePaymentFailedUseCase
import me.brilalia.usecases.SavePaymentSuccessUseCase
import me.brilalia.usecases.models.PaymentFrequentInfo

class PaymentFrequentViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val analytics: Analytics,
    private val getFrequentUseCase: GetFrequentUseCase,
    private val getBillUseCase: GetBillUseCase,
    private val renameFrequentUseCase: RenameFrequentUseCase,
    private val deleteFrequentUseCase: DeleteFrequentUseCase,
    private val checkPaymentSuccessUseCase: CheckPaymentSuccessUseCase,
    private val checkPaymentFailedUseCase: CheckPaymentFailedUseCase,
    private val checkPaymentStateUseCase: CheckPaymentStateUseCase,
    private val savePaymentSuccessUseCase: SavePaymentSuccessUseCase,
    private val savePaymentFailedUseCase: SavePaymentFailedUseCase,
    private val getPaymentFrameUseCase: GetPaymentFrameUseCase
) : BaseViewModel<PaymentFrequentViewState, PaymentFrequentAction>(
    baseViewModelDependency,
    PaymentFrequentViewState()
) {

    /**
     * Keeps the base loading handling and also copies the flag into view state so the screen can
     * render it.
     */
    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        setState { copy(isLoading = isLoading) }
    }

    /**
     * Each of the three calls launches its own coroutine, so the list load and both payment checks
     * run without waiting on one another, and their completion order is not fixed.
     */
    fun onViewCreated() {
        analytics.logEvent("payment_frequent_opened")
        getFrequent()
        checkPaymentSuccess()
        checkPaymentFailed()
    }

    fun onListRefreshNeeded() {
        getFrequent()
    }

    fun onItemClicked(item: PaymentFrequentInfo) {
        analytics.logEvent("payment_frequent_clicked_item")
        openPaymentByType(item)
    }

    fun onPayClicked(item: PaymentFrequentInfo) {
        analytics.logEvent("payment_frequent_clicked_pay")
        openPaymentByType(item)
    }

    fun onRenameClicked(item: PaymentFrequentInfo) {
        analytics.logEvent("payment_frequent_clicked_rename")
        sendAction(ShowRenameDialog(item))
    }

    /**
     * The rename and the reload share one coroutine, so the list is fetched only after the rename
     * call returns normally.
     */
    fun onItemRenamed(id: String, name: String) {
        analytics.logEvent("payment_frequent_confirmed_rename")
        launchSafe {
            renameFrequentUseCase.invoke(id, name)
            getFrequent()
        }
    }

    fun onRenameCanceled() {
        analytics.logEvent("payment_frequent_canceled_rename")
    }

    fun onDeleteClicked(item: PaymentFrequentInfo) {
        analytics.logEvent("payment_frequent_clicked_delete")
        sendAction(ShowDeleteDialog(item))
    }

    /**
     * As with rename, the reload runs only after the delete call returns, so the list reflects the
     * removal.
     */
    fun onItemDeleted(id: String) {
        analytics.logEvent("payment_frequent_confirmed_delete")
        launchSafe {
            deleteFrequentUseCase.invoke(id)
            getFrequent()
        }
    }

    fun onDeleteCanceled() {
        analytics.logEvent("payment_frequent_canceled_delete")
    }

    /**
     * The flag is saved as false before the early return, so it is overwritten whether or not a
     * check follows.
     */
    private fun checkPaymentSuccess() {
        launchSafe {
            val needCheck = checkPaymentSuccessUseCase.invoke()
            savePaymentSuccessUseCase.invoke(false, HOUSE_SERVICE)
            if (!needCheck) return@launchSafe

            val frameInfo = getPaymentFrameUseCase.invoke()
            // With no frame the history screen still opens, unlike the failure path, which stops
            // silently.
            if (frameInfo == null) {
                sendAction(OpenHistoryScreen)
                return@launchSafe
            }

            // The last argument is true here and false in the failure path; a missing order or
            // operation id is passed as an empty string.
            val result = checkPaymentStateUseCase.invoke(
                frameInfo.orderId.orEmpty(), frameInfo.paymentOperationId.orEmpty(), true
            )
            val actionDescription = result.actionDescription
            // The dialog is sent before the history action and only when a description exists.
            if (actionDescription != null) {
                sendAction(ShowInformationDialog(actionDescription))
            }
            sendAction(OpenHistoryScreen)
        }
    }

    private fun checkPaymentFailed() {
        launchSafe {
            val needCheck = checkPaymentFailedUseCase.invoke()
            savePaymentFailedUseCase.invoke(false, HOUSE_SERVICE)
            if (!needCheck) return@launchSafe

            val frameInfo = getPaymentFrameUseCase.invoke() ?: return@launchSafe
            val result = checkPaymentStateUseCase.invoke(
                frameInfo.orderId.orEmpty(), frameInfo.paymentOperationId.orEmpty(), false
            )
            // Unlike the success path, a dialog is always shown here, with empty text when the
            // description is null.
            sendAction(ShowInformationDialog(result.actionDescription.orEmpty()))
        }
    }

    private fun openPaymentByType(item: PaymentFrequentInfo) {
        // Service code "3" opens voting with the service id, "4" opens the house card, and any
        // other value, including none, falls through to a bill lookup.
        when (item.serviceCode) {
            "3" -> sendAction(
                OpenPaymentVotingScreen(item.serviceId.orEmpty(), item.briefInfo)
            )
            "4" -> sendAction(
                OpenHouseCardScreen
            )
            else -> getBill(item)
        }
    }

    /**
     * The bill is fetched by item id, with an empty id if absent, and the bills screen gets that
     * result plus the item's city, supplier and name, each null turned into an empty string.
     */
    private fun getBill(item: PaymentFrequentInfo) {
        launchSafe {
            val result = getBillUseCase.invoke(item.id.orEmpty())
            sendAction(
                OpenBillsScreen(
                    result,
                    item.cityCode.orEmpty(),
                    item.supplierId.orEmpty(),
                    item.name.orEmpty(),
                )
            )
        }
    }

    /**
     * The whole frequents list in state is replaced with the fresh result rather than merged.
     */
    private fun getFrequent() {
        launchSafe {
            val result = getFrequentUseCase.invoke()
            setState { copy(frequents = result) }
        }
    }
}
