/*
 * Stores whether adding an apartment is finished as a boolean preference under one fixed key.
 */
package me.brilalia.usecases

import me.brilalia.preferences.Preferences

class SaveAddApartmentFinished(private val preferences: Preferences) {
    operator fun invoke(isFinished: Boolean) {
        preferences.putBoolean("PREF_KEY_ADD_APARTMENT_FINISHED", isFinished)
    }
}
