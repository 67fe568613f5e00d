/*
 * Creates an application by wrapping the member type and optional bin and role into a
 * JoinSskCreateRequest; the API's parsed JoinSskApplicationInfo is returned directly.
 */
package me.brilalia.join_ssk.usecases

import me.brilalia.join_ssk.api.JoinSskApi
import me.brilalia.join_ssk.api.models.JoinSskCreateRequest
import me.brilalia.join_ssk.usecases.models.JoinSskApplicationInfo

class JoinSskCreateUseCase(
    private val joinSskApi: JoinSskApi
) {
    suspend operator fun invoke(
        typeOfMember: String,
        bin: String? = null,
        role: String? = null
    ): JoinSskApplicationInfo {
        return joinSskApi.joinSskCreate(JoinSskCreateRequest(typeOfMember, bin, role))
    }
}
