/*
 * Loads one QR certification by id as soon as the view model is constructed, running the use case
 * inside launchSafe and storing the result in view state.
 */
package me.brilalia.vote.qr

import me.brilalia.base.Action
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.usecases.GetQrCertificationUseCase

class QrCertificationViewModel(
    id: String,
    baseViewModelDependency: BaseViewModelDependency,
    private val getQrCertificationUseCase: GetQrCertificationUseCase
) : BaseViewModel<QrCertificationViewState, Action>(baseViewModelDependency, QrCertificationViewState()) {

    init {
        getQrCertification(id)
    }

    /**
     * Also copies the loading flag into state so the observing fragment's progress bar follows it.
     */
    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        setState {
            copy(isLoading = isLoading)
        }
    }

    private fun getQrCertification(id: String) {
        launchSafe {
            val info = getQrCertificationUseCase(id)
            setState {
                copy(qrData = info)
            }
        }
    }

}
