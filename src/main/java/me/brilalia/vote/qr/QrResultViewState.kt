/*
 * Screen state: a loading flag plus QR data that is empty by default.
 */
package me.brilalia.vote.qr

import me.brilalia.base.ViewState
import me.brilalia.usecases.models.QrDataInfo

data class QrResultViewState(
    val isLoading: Boolean = false,
    val qrData: QrDataInfo = QrDataInfo()
) : ViewState
