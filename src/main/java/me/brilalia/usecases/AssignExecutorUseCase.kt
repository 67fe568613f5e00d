/*
 * Wraps a chat ID and an executor ID into one request body and sends it to assign that executor.
 */
package me.brilalia.usecases

import me.brilalia.api.RequestApi
import me.brilalia.api.models.AssignExecutorRequest

class AssignExecutorUseCase constructor(
    private val requestApi: RequestApi
) {
    suspend operator fun invoke(chatId: String, executorId: String) {
        requestApi.assignExecutor(AssignExecutorRequest(chatId, executorId))
    }
}
