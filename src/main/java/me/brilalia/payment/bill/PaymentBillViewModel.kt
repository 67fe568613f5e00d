/*
 * Backs a bill payment screen. On creation it marks every service selected and computes the totals
 * and commission. After that, each checkbox toggle or amount edit rebuilds the account list and
 * recalculates the selected services' total, the commission and their sum. A pay click either
 * reports a zero sum or calls the payment use case and then asks the view to open the pay screen.
 * All values reach the view only through setState into PaymentBillViewState.
 */
package me.brilalia.payment.bill

import me.brilalia.analytics.Analytics
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.usecases.GetPaymentUseCase
import me.brilalia.usecases.models.PaymentAccountInfo
import me.brilalia.usecases.models.PaymentInfo

class PaymentBillViewModel(
    paymentInfo: PaymentInfo,
    baseViewModelDependency: BaseViewModelDependency,
    private val analytics: Analytics,
    private val getPaymentUseCase: GetPaymentUseCase
) : BaseViewModel<PaymentBillViewState, PaymentBillAction>(baseViewModelDependency, PaymentBillViewState()) {

    /**
     * The open event is logged before the initial state is built.
     */
    init {
        analytics.logEvent("payment_bill_opened")
        initialState(paymentInfo)
    }

    /**
     * Mirrors the base class's loading flag into the view state so the screen can render it.
     */
    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        setState { it.copy(isLoading = isLoading) }
    }

    /**
     * Checkbox path: sets selected on the service object found at that position rather than on a
     * copy, and leaves isNeedToBind true.
     */
    fun onSumUpdated(isChecked: Boolean, accountPosition: Int, servicePosition: Int) {
        setState { oldState ->
            val newAccounts = oldState.paymentInfo.accounts.toMutableList()
            val newServices = newAccounts[accountPosition].services.toMutableList()

            newServices[servicePosition] = newServices[servicePosition].apply {
                this.selected = isChecked
            }
            newAccounts[accountPosition] = newAccounts[accountPosition].copy(services = newServices)
            // Example: selected services of 100 and 50 with a "Percent" rate of 2 give a total of
            // 150, a commission of 3 and a sum of 153.
            val total = calculateSum(newAccounts)
            val commission = calculateCommission(total, oldState.paymentInfo)
            oldState.copy(
                paymentInfo = oldState.paymentInfo.copy(accounts = newAccounts),
                total = total,
                sum = total + commission,
                commission = commission,
                isNeedToBind = true
            )
        }
    }

    /**
     * Amount-edit path: builds a new service with the new currentPay and sets isNeedToBind to
     * false, unlike the checkbox path.
     */
    fun onSumUpdated(currentPay: Double, accountPosition: Int, servicePosition: Int) {
        setState { oldState ->
            val newAccounts = oldState.paymentInfo.accounts.toMutableList()
            val newServices = newAccounts[accountPosition].services.toMutableList()

            newServices[servicePosition] = newServices[servicePosition]
                .copy(currentPay = currentPay)
                .apply {
                    // The right-hand element is still the old service, because the list slot is
                    // replaced only after apply runs, so the old selection flag carries over.
                    selected = newServices[servicePosition].selected
                }
            newAccounts[accountPosition] = newAccounts[accountPosition].copy(services = newServices)
            val total = calculateSum(newAccounts)
            val commission = calculateCommission(total, oldState.paymentInfo)
            oldState.copy(
                paymentInfo = oldState.paymentInfo.copy(accounts = newAccounts),
                total = total,
                sum = total + commission,
                commission = commission,
                isNeedToBind = false
            )
        }
    }

    fun onPayButtonClicked(cityCode: String, supplierId: String) {
        viewState.value?.let {
            // A total of zero or less, such as when no service is selected, stops the payment and
            // shows a dialog instead.
            if (it.total <= 0.0) {
                sendAction(PaymentBillAction.ShowSumIsZeroDialog)
            } else {
                analytics.logEvent("payment_bill_clicked_pay")
                // Uses the state captured at click time, so edits made while the request runs are
                // not sent.
                launchSafe {
                    val payResponseModel = getPaymentUseCase.invoke(
                        bills = it.paymentInfo,
                        cityCode = cityCode,
                        supplierId = supplierId,
                        totalSum = it.total,
                        commission = it.commission
                    )
                    sendAction(
                        PaymentBillAction.OpenPayScreen(
                            payInfo = payResponseModel,
                            supplierName = it.paymentInfo.supplierName ?: "",
                            address = it.paymentInfo.address ?: ""
                        )
                    )
                }
            }
        }
    }

    /**
     * Selects every service on the incoming objects and sums all of their amounts.
     */
    private fun initialState(paymentInfo: PaymentInfo) {
        var total = 0.0

        paymentInfo.accounts.forEach { account ->
            account.services.forEach { service ->
                service.selected = true

                total += service.currentPay
            }
        }

        val commission = calculateCommission(total, paymentInfo)
        val sum = total + commission
        setState {
            it.copy(
                paymentInfo = paymentInfo,
                total = total,
                sum = sum,
                commission = sum - total,
                isNeedToBind = true
            )
        }
    }

    /**
     * Example: with "PercentAndPrice", 1.5 percent and a price of 10, a total of 200 gives 3 + 10
     * = 13. "Price" ignores the total, and any other type gives 0.
     */
    private fun calculateCommission(totalSum: Double, paymentInfo: PaymentInfo) =
        when (paymentInfo.commissionType) {
            "Percent" -> (totalSum * paymentInfo.commissionPercent * 0.01)

            "PercentAndPrice" ->
                (totalSum * paymentInfo.commissionPercent * 0.01) + paymentInfo.commissionPrice

            "Price" -> paymentInfo.commissionPrice

            else -> 0.0
        }

    /**
     * Only services whose selected flag is set add to the sum.
     */
    private fun calculateSum(accounts: List<PaymentAccountInfo>): Double {
        var sum = 0.0
        accounts.forEach { account ->
            account.services
                .filter { it.selected }
                .forEach { service ->
                    sum += service.currentPay
                }
        }
        return sum
    }
}
