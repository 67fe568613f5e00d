/*
 * Registers a Firebase push token with the server, paired with the current session token, which is
 * sent as null when TokenProvider has none.
 */
package me.brilalia.usecases

import me.brilalia.api.FirebaseApi
import me.brilalia.api.models.SaveTokenRequest
import me.brilalia.base.TokenProvider

class SendFirebaseTokenToServer(private val firebaseApi: FirebaseApi, private val tokenProvider: TokenProvider) {

    suspend operator fun invoke(firebaseToken: String) {
        firebaseApi.saveToken(SaveTokenRequest(tokenProvider.getToken()?.token, firebaseToken))
    }
}
