/*
 * Marks onboarding as shown by writing true to its boolean preference.
 */
package me.brilalia.usecases

import me.brilalia.preferences.Preferences

class SaveOnboardingShownUseCase(private val preferences: Preferences) {

    operator fun invoke() {
        preferences.putBoolean("PREF_KEY_ONBOARDING_SHOWN", true)
    }
}
