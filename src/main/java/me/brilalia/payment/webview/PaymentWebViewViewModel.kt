/*
 * Records payment outcomes through the two save use cases and tells the fragment where to
 * navigate, choosing the destination from the paymentType given at construction. The fragment
 * calls onPaymentOpened once a result page is reached and onSuccessPayment when a gateway address
 * is seen, while onViewCreated only logs an analytics event.
 */
package me.brilalia.payment.webview

import me.brilalia.analytics.Analytics
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.base.EmptyState
import me.brilalia.payment.PaymentType
import me.brilalia.usecases.SavePaymentFailedUseCase
import me.brilalia.usecases.SavePaymentSuccessUseCase

class PaymentWebViewViewModel(
    private val paymentType: PaymentType,
    baseViewModelDependency: BaseViewModelDependency,
    private val analytics: Analytics,
    private val savePaymentSuccessUseCase: SavePaymentSuccessUseCase,
    private val savePaymentFailedUseCase: SavePaymentFailedUseCase
) : BaseViewModel<EmptyState, PaymentWebViewAction>(baseViewModelDependency, EmptyState) {

    fun onViewCreated() {
        analytics.logEvent("payment_frame_opened")
    }

    /**
     * Example: HOUSE_CARD with isSuccess false saves a failure, then sends
     * OpenHouseCardPaymentScreen.
     */
    fun onPaymentOpened(isSuccess: Boolean) {
        if (isSuccess) {
            savePaymentSuccessUseCase(true, paymentType)
        } else {
            savePaymentFailedUseCase(true, paymentType)
        }
        when (paymentType) {
            PaymentType.HOUSE_SERVICE -> {
                sendAction(PaymentWebViewAction.OpenPaymentMainScreen)
            }

            PaymentType.HOUSE_CARD -> {
                sendAction(PaymentWebViewAction.OpenHouseCardPaymentScreen)
            }

            PaymentType.ELECTRONIC_VOTING -> {
                sendAction(PaymentWebViewAction.OpenPaymentMainScreen)
            }

            // No action is sent, so the web view screen stays open.
            PaymentType.OVERHAUL_FEES -> Unit
        }
    }

    /**
     * Saves success with true and failure with false for the same type, and sends no action, so no
     * navigation follows.
     */
    fun onSuccessPayment() {
        savePaymentSuccessUseCase(true, paymentType)
        savePaymentFailedUseCase(false, paymentType)
    }
}
