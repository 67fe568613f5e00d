/*
 * Returns the user profile from the user API; it takes no arguments.
 */
package me.brilalia.usecases

import me.brilalia.api.UserApi
import me.brilalia.usecases.models.UserInfo

class GetUserProfileUseCase(private val userApi: UserApi) {

    suspend operator fun invoke(): UserInfo {
        return userApi.getUserProfile()
    }
}
