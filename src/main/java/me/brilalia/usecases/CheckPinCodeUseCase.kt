/*
 * Reads the stored PIN code string from preferences, passing an empty string as the default.
 */
package me.brilalia.usecases

import me.brilalia.preferences.Preferences

class CheckPinCodeUseCase constructor(
        private val preferences: Preferences
) {
    operator fun invoke() = preferences.getString("PREF_KEY_PIN_CODE", "")
}
