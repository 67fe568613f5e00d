package me.brilalia.usecases

import me.brilalia.preferences.Preferences

/**
 * Reads the onboarding-shown flag; the Boolean return type is inferred from getBoolean.
 */
class CheckOnboardingShownUseCase constructor(
    private val preferences: Preferences
) {
    operator fun invoke() = preferences.getBoolean("PREF_KEY_ONBOARDING_SHOWN", false)
}
