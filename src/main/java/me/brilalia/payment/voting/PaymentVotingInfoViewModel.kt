/*
 * Loads payment voting options when the view model is created, tracks which option the user picked
 * and its sum, and turns a pay tap into an error dialog or an open-pay-screen action. The list
 * arrives from getPaymentVotingInfoUseCase through launchSafe. Selecting marks one item in that
 * list, and the pay handler later reads the marked item back from viewState.
 */
package me.brilalia.payment.voting

import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.usecases.GetPaymentVotingInfoUseCase
import me.brilalia.usecases.models.PaymentVotingInfo

class PaymentVotingInfoViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val getPaymentVotingInfoUseCase: GetPaymentVotingInfoUseCase,
) : BaseViewModel<PaymentVotingInfoViewState, PaymentVotingInfoAction>(
    baseViewModelDependency,
    PaymentVotingInfoViewState()
) {

    init {
        getInfo()
    }

    /**
     * Keeps the base loading handling and also copies the flag into state for the view.
     */
    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        setState {
            copy(isLoading = isLoading)
        }
    }

    fun onQuantitySelected(info: PaymentVotingInfo) {
        setState {
            val data = infoList.toMutableList()
            data.forEach {
                it.isSelected = false
            }
            // The sum comes from the passed info even when no list entry equals it.
            data.find { it == info }?.isSelected = true
            copy(infoList = data, sum = info.sum)
        }
    }

    fun onPayButtonClicked(address: String) {
        // This check runs first, so an empty address is reported before a missing quantity.
        if (address.isEmpty()) {
            sendAction(PaymentVotingInfoAction.ShowAddressErrorDialog)
            return
        }
        // Without a current state there is nothing to validate or pay for
        val state = viewState.value ?: return
        when {
            state.infoList.none { it.isSelected } ->
                sendAction(PaymentVotingInfoAction.ShowQuantityErrorDialog)
            else ->
                sendAction(
                    PaymentVotingInfoAction.OpenPayScreen(
                        address,
                        state.infoList.find { it.isSelected } ?: PaymentVotingInfo()
                    )
                )
        }
    }

    private fun getInfo() {
        launchSafe {
            val data = getPaymentVotingInfoUseCase.invoke()
            setState {
                copy(infoList = data)
            }
        }
    }

}
