/*
 * Screen state; the defaults give a not-loading state with an empty, default-constructed
 * certification.
 */
package me.brilalia.vote.qr

import me.brilalia.base.ViewState
import me.brilalia.usecases.models.QrCertificationInfo

data class QrCertificationViewState(
    val isLoading: Boolean = false,
    val qrData: QrCertificationInfo = QrCertificationInfo()
) : ViewState
