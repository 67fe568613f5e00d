/*
 * Passes isFromOrganisation to the request API and returns the requests info it gives back,
 * unchanged.
 */
package me.brilalia.usecases

import me.brilalia.api.RequestApi
import me.brilalia.usecases.models.RequestsInfo

class GetRequestsUseCase(private val requestsApi: RequestApi) {

    suspend operator fun invoke(isFromOrganisation: Boolean): RequestsInfo {
        return requestsApi.getRequests(isFromOrganisation)
    }
}
