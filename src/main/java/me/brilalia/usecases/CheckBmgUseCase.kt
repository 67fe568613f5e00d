/*
 * Sends a CheckBmgRequest to the login API; calling it with no argument puts a null iin into the
 * request.
 */
package me.brilalia.usecases

import me.brilalia.api.LoginApi
import me.brilalia.api.models.CheckBmgRequest
import me.brilalia.usecases.models.BmgInfo

class CheckBmgUseCase constructor(
        private val loginApi: LoginApi
) {
    suspend operator fun invoke(iin: String? = null): BmgInfo = loginApi.checkBmg(CheckBmgRequest(iin))
}
