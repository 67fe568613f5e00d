/*
 * Drives the electronic vote payment screen: a button click sends a payment request, stores the
 * returned order id, then emits an action to open the browser with the payment info. The loading
 * and general-error hooks it overrides from the base class copy loading status and failure details
 * into the immutable screen state.
 */
package me.brilalia.payment.voting

import me.brilalia.api.models.PayElectronicVoteRequest
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.usecases.PayElectronicVoteUseCase
import me.brilalia.usecases.SaveOrderIdUseCase
import me.brilalia.usecases.models.PaymentVotingInfo
import org.json.JSONObject
import retrofit2.HttpException

class PaymentVotingPayViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val payElectronicVoteUseCase: PayElectronicVoteUseCase,
    private val saveOrderIdUseCase: SaveOrderIdUseCase,
) : BaseViewModel<PaymentVotingPayViewState, PaymentVotingPayAction>(
    baseViewModelDependency,
    initialState = PaymentVotingPayViewState(),
) {

    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)

        setState { copy(isLoading = isLoading) }
    }

    override fun handleGeneralError(e: Throwable) {
        super.handleGeneralError(e)

        setState {
            copy(
                isError = true,
                errorMessage = when {
                    // Only an HTTP 500 response yields a message, read from the JSON "Message"
                    // field of the error body; a null body, invalid JSON or a missing field all
                    // give an empty string.
                    e is HttpException && e.code() == 500 -> runCatching { JSONObject(e.response()?.errorBody()?.string().orEmpty()).getString("Message") }.getOrDefault("")
                    else -> ""
                },
            )
        }
    }

    fun onPayButtonClicked(paymentServiceId: String, address: String, info: PaymentVotingInfo) {
        // Clears the flag from an earlier failed attempt so it is not shown while retrying.
        setState { copy(isError = false) }

        launchSafe {
            val payInfo = payElectronicVoteUseCase(
                PayElectronicVoteRequest(
                    paymentServiceId,
                    info.id,
                    info.sum,
                    address,
                ),
            )

            // Runs before the browser action is sent; a null order id is saved as an empty string.
            saveOrderIdUseCase(payInfo.orderId.orEmpty())

            sendAction(PaymentVotingPayAction.OpenBrowser(payInfo))
        }
    }
}
