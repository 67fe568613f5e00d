/*
 * Runs the payment screen. A pay click clears any earlier error, logs an event, gets a payment
 * frame for the given PayInfo, saves it, and only then sends an action to open it in a browser.
 * The loading and error callbacks from the base class are copied into PaymentPayViewState, so the
 * screen can react to them.
 */
package me.brilalia.payment.pay

import me.brilalia.analytics.Analytics
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.usecases.PayUseCase
import me.brilalia.usecases.SavePaymentFrameUseCase
import me.brilalia.usecases.models.PayInfo
import org.json.JSONObject
import retrofit2.HttpException

class PaymentPayViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val analytics: Analytics,
    private val payUseCase: PayUseCase,
    private val savePaymentFrameUseCase: SavePaymentFrameUseCase
) :
    BaseViewModel<PaymentPayViewState, PaymentPayAction>(
        baseViewModelDependency,
        PaymentPayViewState()
    ) {

    init {
        analytics.logEvent("payment_pay_opened")
    }

    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        setState {
            it.copy(isLoading = isLoading)
        }
    }

    override fun handleGeneralError(e: Throwable) {
        super.handleGeneralError(e)
        setState {
            // Only a 500 response carries a server message in its JSON error body
            val message = when {
                // Any failure that is not an HTTP error, and any status other than 500, gives an
                // empty message, so the screen only sees isError set.
                e !is HttpException || e.code() != 500 -> ""
                else -> runCatching {
                    // A missing body or a body with no Message key makes the parse throw, and
                    // runCatching turns that into an empty message.
                    JSONObject(e.response()?.errorBody()?.string() ?: "").getString("Message")
                }.getOrDefault("")
            }
            it.copy(isError = true, errorMessage = message)
        }
    }

    fun onPayButtonClicked(payInfo: PayInfo) {
        // Clearing isError first stops an earlier failure from staying on screen during the new
        // attempt.
        setState { it.copy(isError = false) }
        analytics.logEvent("payment_pay_clicked_pay")
        launchSafe {
            val paymentFrame = payUseCase(payInfo)
            // The frame is saved before the browser action is sent, so it is already stored when
            // the browser opens.
            savePaymentFrameUseCase(paymentFrame)
            sendAction(PaymentPayAction.OpenBrowser(paymentFrame))
        }
    }
}
