/*
 * Requests a login code through LoginApi and returns the resulting CodeInfo.
 */
package me.brilalia.usecases

import me.brilalia.api.LoginApi
import me.brilalia.api.models.SendCodeRequest
import me.brilalia.usecases.models.CodeInfo

class SendCodeUseCase(private val loginApi: LoginApi) {

    suspend operator fun invoke(phoneNumber: String): CodeInfo {
        // Drops the first character, such as a leading plus sign, and an empty string throws here.
        val phone = phoneNumber.substring(1)
        return loginApi.sendCode(SendCodeRequest(phone))
    }
}
