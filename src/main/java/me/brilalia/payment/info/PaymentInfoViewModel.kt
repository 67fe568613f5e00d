/*
 * Runs the payment info screen: it loads cities on creation, builds a list of accounts looked up
 * one at a time, and on confirmation fetches their bills and sends an action to open the bills
 * screen. Network work goes through launchSafe, whose loading and error callbacks are copied into
 * the view state here. The cityCode field is written only by a successful onInitAddButtonClicked
 * and is read by onAddButtonClicked and onConfirmed; until then they get its initial value.
 */
package me.brilalia.payment.info

import me.brilalia.R
import me.brilalia.analytics.Analytics
import me.brilalia.base.Action
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.usecases.GetAccountUseCase
import me.brilalia.usecases.GetBillsUseCase
import me.brilalia.usecases.GetCitiesUseCase
import me.brilalia.usecases.models.AccountInfo
import retrofit2.HttpException

class PaymentInfoViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val analytics: Analytics,
    private val getCitiesUseCase: GetCitiesUseCase,
    private val getAccountUseCase: GetAccountUseCase,
    private val getBillsUseCase: GetBillsUseCase
) : BaseViewModel<PaymentInfoViewState, Action>(baseViewModelDependency, PaymentInfoViewState()) {

    init {
        analytics.logEvent("payment_info_opened")
        getCities()
    }

    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        setState {
            copy(isLoading = isLoading)
        }
    }

    override fun handleGeneralError(e: Throwable) {
        super.handleGeneralError(e)
        // Only an HTTP 500 shows the account-not-found message; other errors get just the base
        // handling.
        if (e is HttpException && e.code() == 500)
            setState {
                copy(message = R.string.personal_account_not_found)
            }
    }

    private var cityCode: String = ""

    fun onInitAddButtonClicked(serviceId: String, cityCode: String, accountId: String) {
        analytics.logEvent("payment_info_clicked_add")
        launchSafe {
            val info = getAccountUseCase(serviceId, cityCode, accountId)
            // Assigned after the lookup returns, so a failed lookup leaves the earlier city code
            // in place.
            this@PaymentInfoViewModel.cityCode = cityCode
            setState {
                val newAccounts = accounts.toMutableList()
                // Each successful add appends, so the same account can appear more than once.
                newAccounts += info
                copy(accounts = newAccounts, message = R.string.personal_account_added)
            }
        }
    }

    fun onAddButtonClicked(serviceId: String, accountId: String, supplierId: String) {
        analytics.logEvent("payment_info_clicked_add")
        launchSafe {
            val info = getAccountUseCase(serviceId, cityCode, accountId, supplierId)
            setState {
                val newAccounts = accounts.toMutableList()
                newAccounts += info
                copy(accounts = newAccounts, message = R.string.personal_account_added)
            }
        }
    }

    fun onDeleteButtonClicked(item: AccountInfo) {
        analytics.logEvent("payment_info_clicked_delete")
        setState {
            val newAccounts = accounts.toMutableList()
            // Removes the first equal element; if none matches, the list is unchanged.
            newAccounts -= item
            // Clearing message keeps the earlier added message from showing again.
            copy(accounts = newAccounts, message = null)
        }
    }

    fun onCanceled() {
        analytics.logEvent("payment_info_canceled_dialog")
    }

    fun onConfirmed() {
        val viewState = viewState.value ?: return
        analytics.logEvent("payment_info_confirmed_dialog")
        val accounts = viewState.accounts
        // With no accounts, only the confirm event is logged and no request is made.
        if (accounts.isNotEmpty()) {
            analytics.logEvent("payment_info_clicked_find_out_dept")
            launchSafe {
                // Null ids become empty strings, so the id list keeps one entry per account.
                val accountsId = accounts.map { it.accountId.orEmpty() }
                // The first account's supplier is used for all of them: accounts A (supplier s1)
                // and B request bills for both ids under s1.
                val supplierId = accounts[0].supplierId.orEmpty()
                val bills = getBillsUseCase(cityCode, accountsId, supplierId)
                sendAction(
                    PaymentInfoAction.OpenBillsScreen(
                        bills,
                        cityCode,
                        accounts[0].supplierId.orEmpty(),
                        accounts[0].supplierName.ru.orEmpty()
                    )
                )
            }
        }
    }

    private fun getCities() {
        launchSafe {
            val cities = getCitiesUseCase()
            setState {
                copy(cities = cities)
            }
        }
    }

}
