/*
 * Returns the executor list by forwarding directly to RequestApi.getExecutors as a suspend call.
 */
package me.brilalia.usecases

import me.brilalia.api.RequestApi
import me.brilalia.usecases.models.ExecutorInfo

class GetExecutorsUseCase(private val requestApi: RequestApi) {

    suspend operator fun invoke(): List<ExecutorInfo> = requestApi.getExecutors()
}
