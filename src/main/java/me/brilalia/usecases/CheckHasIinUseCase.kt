package me.brilalia.usecases

import me.brilalia.preferences.Preferences

/**
 * Reads whether the IIN flag is set in preferences, defaulting to false.
 */
class CheckHasIinUseCase constructor(
    private val preferences: Preferences
) {
    operator fun invoke(): Boolean
            = preferences.getBoolean("PREF_KEY_HAS_IIN", false)
}
