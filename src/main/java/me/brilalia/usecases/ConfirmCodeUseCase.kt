/*
 * Confirms an SMS code and returns the login API's Token; the number loses its first character
 * beforehand ("+123" becomes "123"), and an empty number makes substring throw.
 */
package me.brilalia.usecases

import me.brilalia.api.LoginApi
import me.brilalia.api.models.ConfirmCodeRequest
import me.brilalia.network.Token

class ConfirmCodeUseCase constructor(
        private val loginApi: LoginApi
) {
    suspend operator fun invoke(phoneNumber: String, smsCode: String): Token {
        val phone = phoneNumber.substring(1) // drop the first character of the number
        return loginApi.confirmCode(ConfirmCodeRequest(phone, smsCode))
    }
}
