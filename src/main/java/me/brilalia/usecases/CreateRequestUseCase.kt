/*
 * Sends a ready-built NewRequest to the request API without changes and returns the
 * RequestCreatedInfo it answers with.
 */
package me.brilalia.usecases

import me.brilalia.api.RequestApi
import me.brilalia.usecases.models.NewRequest
import me.brilalia.usecases.models.RequestCreatedInfo

class CreateRequestUseCase constructor(
        private val requestApi: RequestApi
) {
    suspend operator fun invoke(newRequest: NewRequest): RequestCreatedInfo = requestApi.createRequest(newRequest)
}
