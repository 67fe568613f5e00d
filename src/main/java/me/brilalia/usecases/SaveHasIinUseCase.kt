/*
 * Records the hasIin flag as a boolean preference under one fixed key.
 */
package me.brilalia.usecases

import me.brilalia.preferences.Preferences

class SaveHasIinUseCase(private val preferences: Preferences) {

    operator fun invoke(hasIin: Boolean) {
        preferences.putBoolean("PREF_KEY_HAS_IIN", hasIin)
    }
}
