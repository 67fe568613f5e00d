/*
 * Drives the payment history screen. Opening the view logs an event and loads the history list
 * into state, and a refresh reloads it. Tapping an item logs a click event, fetches that item's
 * detail and emits an action to open the returned file. Loading flags passed to handleLoading are
 * copied into the state's isLoading.
 */
package me.brilalia.payment.history

import me.brilalia.analytics.Analytics
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.usecases.GetPaymentHistoryDetailUseCase
import me.brilalia.usecases.GetPaymentHistoryUseCase
import me.brilalia.usecases.models.PaymentHistoryDetailInfo

class PaymentHistoryViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val analytics: Analytics,
    private val getPaymentHistoryUseCase: GetPaymentHistoryUseCase,
    private val getPaymentHistoryDetailUseCase: GetPaymentHistoryDetailUseCase
) : BaseViewModel<PaymentHistoryViewState, PaymentHistoryAction>(
    baseViewModelDependency = baseViewModelDependency,
    initialState = PaymentHistoryViewState()
) {

    override fun handleLoading(isLoading: Boolean) {
        // The base handling runs first, then the state copy carries the same flag.
        super.handleLoading(isLoading)

        setState {
            copy(
                isLoading = isLoading
            )
        }
    }

    fun onViewCreated() {
        analytics.logEvent(EVENT_OPEN)
        getHistory()
    }

    fun onHistoryRefreshNeeded() {
        getHistory()
    }

    fun onItemClicked(info: PaymentHistoryDetailInfo) {
        analytics.logEvent(EVENT_CLICK_ITEM)

        launchSafe {
            // A null id is passed as an empty string, and when the use case returns null, no
            // action is sent.
            getPaymentHistoryDetailUseCase.invoke(info.id.orEmpty())?.let { file ->
                sendAction(PaymentHistoryAction.OpenDocument(file))
            }
        }
    }

    private fun getHistory() {
        launchSafe {
            // The loaded list replaces the previous history whole; it is not merged.
            val data = getPaymentHistoryUseCase.invoke()
            setState {
                copy(
                    history = data
                )
            }
        }
    }

    companion object {
        /**
         * Both event names share this prefix, so EVENT_OPEN resolves to payment_history_opened.
         */
        private const val EVENT_PREFIX = "payment_history_"
        private const val EVENT_OPEN = "${EVENT_PREFIX}opened"
        private const val EVENT_CLICK_ITEM = "${EVENT_PREFIX}clicked_item"
    }
}
