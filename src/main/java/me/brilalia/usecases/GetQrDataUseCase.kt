/*
 * Packs qs and key into a QrDataRequest, in that order, and returns the vote API's QR data.
 */
package me.brilalia.usecases

import me.brilalia.api.VoteApi
import me.brilalia.api.models.QrDataRequest
import me.brilalia.usecases.models.QrDataInfo

class GetQrDataUseCase(private val voteApi: VoteApi) {

    suspend operator fun invoke(qs: Int, key: String): QrDataInfo {
        return voteApi.getQrData(QrDataRequest(qs, key))
    }
}
