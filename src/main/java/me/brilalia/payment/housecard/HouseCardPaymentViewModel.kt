/*
 * Runs a house card payment screen. On creation it builds property data for houseExtraId. The pay
 * button sends that data to the payment use case, then opens a browser or shows an error.
 * onViewCreated reads stored success and failure flags to fetch a result document or an error
 * description. All results go through setState into viewState. The order and operation ids that
 * the checks read come from payInfo stored in state by an earlier pay call.
 */
package me.brilalia.payment.housecard

import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.payment.PaymentType
import me.brilalia.usecases.CheckHouseCardFailedUseCase
import me.brilalia.usecases.CheckHouseCardPaymentErrorStateUseCase
import me.brilalia.usecases.CheckHouseCardPaymentSuccessStateUseCase
import me.brilalia.usecases.CheckHouseCardSuccessUseCase
import me.brilalia.usecases.CreatePropertyDataUseCase
import me.brilalia.usecases.GetFileUseCase
import me.brilalia.usecases.PayHouseCardUseCase
import me.brilalia.usecases.SavePaymentFailedUseCase
import me.brilalia.usecases.SavePaymentSuccessUseCase

/**
 * Error count at which isFinalError becomes true and refresh stops passing checkFromEgov as true.
 */
private const val ERROR_LIMIT = 3

internal class HouseCardPaymentViewModel(
    private val houseExtraId: Int,
    baseViewModelDependency: BaseViewModelDependency,
    private val createPropertyDataUseCase: CreatePropertyDataUseCase,
    private val payHouseCardUseCase: PayHouseCardUseCase,
    private val checkHouseCardSuccessUseCase: CheckHouseCardSuccessUseCase,
    private val checkHouseCardFailedUseCase: CheckHouseCardFailedUseCase,
    private val savePaymentSuccessUseCase: SavePaymentSuccessUseCase,
    private val savePaymentFailedUseCase: SavePaymentFailedUseCase,
    private val checkHouseCardPaymentSuccessStateUseCase: CheckHouseCardPaymentSuccessStateUseCase,
    private val checkHouseCardPaymentErrorStateUseCase: CheckHouseCardPaymentErrorStateUseCase,
    private val getFileUseCase: GetFileUseCase,
) : BaseViewModel<HouseCardPaymentViewState, HouseCardPaymentAction>(
    baseViewModelDependency = baseViewModelDependency,
    initialState = HouseCardPaymentViewState(),
) {
    init {
        // The first load always passes true for checkFromEgov.
        createPropertyData(true)
    }

    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        // Copies the base loading flag into view state so the screen can read it.
        setState { it.copy(isLoading = isLoading) }
    }

    override fun handleGeneralError(e: Throwable) {
        super.handleGeneralError(e)
        setState {
            // Each general error raises the count by one. For example, the third error gives count
            // 3, which sets isFinalError to true.
            val count = it.errorCount + 1
            it.copy(isError = true, isFinalError = count >= ERROR_LIMIT, errorCount = count)
        }
    }

    fun onViewCreated() {
        // The two checks launch separately, and this code fixes no order for their completion.
        checkPaymentSuccess()
        checkPaymentFailed()
    }

    fun onPayButtonClicked() {
        // Does nothing while propertyData is null, for example before createPropertyData has set
        // it.
        viewState.value?.propertyData?.let { propertyData ->
            launchSafe {
                val payInfo = payHouseCardUseCase(propertyData)
                // A successful pay call resets errorCount, so later refreshes pass checkFromEgov
                // as true again.
                setState { it.copy(errorCount = 0, payInfo = payInfo) }
                
                val error = payInfo.errorMessage
                if (error.isNullOrEmpty()) {
                    // Pay systems 2 and 3 are paid in the browser
                    when (payInfo.paySystem) {
                        // Other pay systems send no action, though payInfo is still stored.
                        2, 3 ->
                            sendAction(HouseCardPaymentAction.OpenBrowser(payInfo))
                    }
                } else {
                    sendAction(HouseCardPaymentAction.ShowErrorDialog(error))
                }
            }
        }
    }

    fun onRefreshButtonClicked() {
        setState { it.copy(isError = false) }
        viewState.value?.let {
            // errorCount 1 gives 2 < 3, which is true. errorCount 2 gives 3 < 3, which is false,
            // so after two errors the data is built without that check.
            val checkFromEgov = it.errorCount + 1 < ERROR_LIMIT
            createPropertyData(checkFromEgov)
        }
    }

    private fun createPropertyData(checkFromEgov: Boolean) {
        launchSafe {
            val propertyData = createPropertyDataUseCase(houseExtraId, checkFromEgov)
            setState { it.copy(propertyData = propertyData) }
        }
    }

    private fun checkPaymentSuccess() {
        launchSafe {
            val isSuccess = checkHouseCardSuccessUseCase()
            // The flag is saved as false before the result lookup, so it is read only once, even
            // if the lookup below fails.
            savePaymentSuccessUseCase(false, PaymentType.HOUSE_CARD)
            if (!isSuccess) return@launchSafe
            
            viewState.value?.let { viewState ->
                val orderId = viewState.payInfo.orderId
                val operationId = viewState.payInfo.operationId
                // Missing ids are passed as empty strings.
                val result = checkHouseCardPaymentSuccessStateUseCase(orderId.orEmpty(), operationId.orEmpty(), true)
                val resultFile = getFileUseCase(result)
                // No screen opens when getFileUseCase returns null.
                if (resultFile != null) {
                    sendAction(HouseCardPaymentAction.OpenDocumentScreen(viewState.propertyData, resultFile))
                }
            }
        }
    }

    private fun checkPaymentFailed() {
        launchSafe {
            val isFailed = checkHouseCardFailedUseCase()
            // Clears the failure flag before the lookup, as the success check does.
            savePaymentFailedUseCase(false, PaymentType.HOUSE_CARD)
            if (!isFailed) return@launchSafe
            
            viewState.value?.let { viewState ->
                val orderId = viewState.payInfo.orderId
                val operationId = viewState.payInfo.operationId
                val result = checkHouseCardPaymentErrorStateUseCase(orderId.orEmpty(), operationId.orEmpty(), false)
                // A null description is shown as empty text.
                sendAction(HouseCardPaymentAction.ShowInformationDialog(result.actionDescription ?: ""))
            }
        }
    }
}
