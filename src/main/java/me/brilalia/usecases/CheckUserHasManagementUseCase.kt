package me.brilalia.usecases

import me.brilalia.api.RequestApi
import me.brilalia.usecases.models.UserManagementInfo

/**
 * Calls checkUserHasManagement on the request API with no arguments and returns the
 * UserManagementInfo it yields.
 */
class CheckUserHasManagementUseCase constructor(
        private val requestApi: RequestApi
) {
    suspend operator fun invoke(): UserManagementInfo = requestApi.checkUserHasManagement()
}
