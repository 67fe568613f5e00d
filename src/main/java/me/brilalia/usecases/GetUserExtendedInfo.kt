/*
 * Forwards a caller-built GetUserInfoRequest to ErcApi and returns the extended user info, with no
 * changes either way.
 */
package me.brilalia.usecases

import me.brilalia.api.ErcApi
import me.brilalia.api.models.GetUserInfoRequest
import me.brilalia.usecases.models.UserExtendedInfo

class GetUserExtendedInfo(
    private val api: ErcApi
) {

    suspend operator fun invoke(body: GetUserInfoRequest): UserExtendedInfo {
        return api.getUserInfo(body)
    }
}
