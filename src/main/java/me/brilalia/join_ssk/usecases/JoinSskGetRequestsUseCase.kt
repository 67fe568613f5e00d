/*
 * Returns the list of application status entries straight from the API, with no filtering or
 * mapping.
 */
package me.brilalia.join_ssk.usecases

import me.brilalia.join_ssk.api.JoinSskApi
import me.brilalia.join_ssk.usecases.models.JoinSskStatusInfo

class JoinSskGetRequestsUseCase(
    private val joinSskApi: JoinSskApi
) {
    suspend operator fun invoke(): List<JoinSskStatusInfo> {
        return joinSskApi.joinSskRequests()
    }
}
