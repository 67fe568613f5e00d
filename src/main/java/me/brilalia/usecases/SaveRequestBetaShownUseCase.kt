/*
 * Writes true to the PREF_KEY_REQUEST_BETA boolean preference, and false is never written here.
 */
package me.brilalia.usecases

import me.brilalia.preferences.Preferences

class SaveRequestBetaShownUseCase(private val preferences: Preferences) {

    operator fun invoke() {
        preferences.putBoolean("PREF_KEY_REQUEST_BETA", true)
    }
}
