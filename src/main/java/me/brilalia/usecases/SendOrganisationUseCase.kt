/*
 * Passes a ready-made organisation request straight to RequestApi.createOrganisation, with no
 * checks or mapping of its own.
 */
package me.brilalia.usecases

import me.brilalia.api.RequestApi
import me.brilalia.api.models.SendOrganisationRequest

class SendOrganisationUseCase(private val api: RequestApi) {

    suspend operator fun invoke(body: SendOrganisationRequest) {
        api.createOrganisation(body)
    }

}
