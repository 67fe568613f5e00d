package me.brilalia.usecases

import me.brilalia.preferences.Preferences

/**
 * Reads the need-biometric flag from preferences, passing false as the default value.
 */
class CheckNeedBiometricUseCase constructor(
    private val preferences: Preferences
) {
    operator fun invoke(): Boolean
            = preferences.getBoolean("PREF_KEY_NEED_BIOMETRIC", false)
}
