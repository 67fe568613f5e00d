/*
 * Stores the given token string in preferences under the PREF_KEY_TOKEN_EXIST key.
 */
package me.brilalia.usecases

import me.brilalia.preferences.Preferences

class SaveFirebaseTokenUseCase(private val preferences: Preferences) {
    operator fun invoke(token: String) {
        preferences.putString("PREF_KEY_TOKEN_EXIST", token)
    }
}
