/*
 * Sets the need-biometric flag to true; this use case never writes false.
 */
package me.brilalia.usecases

import me.brilalia.preferences.Preferences

class SaveNeedBiometricUseCase(private val preferences: Preferences) {

    operator fun invoke() {
        preferences.putBoolean("PREF_KEY_NEED_BIOMETRIC", true)
    }
}
