/*
 * Writes null under the token-exists key that CheckFirebaseTokenExistenceUseCase reads back.
 */
package me.brilalia.usecases

import me.brilalia.preferences.Preferences

class ClearFirebaseTokenUseCase constructor(
        private val preferences: Preferences
) {
    operator fun invoke() {
        preferences.putString("PREF_KEY_TOKEN_EXIST", null)
    }
}
