/*
 * Loads the QR data for the given qs and key once, as soon as the view model is built. It keeps
 * the result, together with a loading flag, in QrResultViewState.
 */
package me.brilalia.vote.qr

import me.brilalia.base.Action
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.usecases.GetQrDataUseCase

class QrResultViewModel(
    qs: Int,
    key: String,
    baseViewModelDependency: BaseViewModelDependency,
    private val getQrDataUseCase: GetQrDataUseCase
) : BaseViewModel<QrResultViewState, Action>(baseViewModelDependency, QrResultViewState()) {

    init {
        getQrData(qs, key)
    }

    /**
     * Besides the base handling, the loading flag is also copied into the view state for the
     * screen.
     */
    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        setState { copy(isLoading = isLoading) }
    }

    private fun getQrData(qs: Int, key: String) {
        launchSafe {
            val info = getQrDataUseCase(qs, key)
            setState { copy(qrData = info) }
        }
    }
}
