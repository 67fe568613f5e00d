/*
 * Wraps a vote id in a QrCertificationRequest and returns the certificate info that the vote API
 * sends back.
 */
package me.brilalia.usecases

import me.brilalia.api.VoteApi
import me.brilalia.api.models.QrCertificationRequest
import me.brilalia.usecases.models.QrCertificationInfo

class GetQrCertificationUseCase(private val voteApi: VoteApi) {

    suspend operator fun invoke(id: String): QrCertificationInfo {
        return voteApi.getQrCertificate(QrCertificationRequest(voteId = id))
    }
}
