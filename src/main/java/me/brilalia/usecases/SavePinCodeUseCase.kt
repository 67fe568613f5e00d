/*
 * Stores the PIN code string as given in preferences under one fixed key.
 */
package me.brilalia.usecases

import me.brilalia.preferences.Preferences

class SavePinCodeUseCase(private val preferences: Preferences) {

    operator fun invoke(pinCode: String) {
        preferences.putString("PREF_KEY_PIN_CODE", pinCode)
    }
}
