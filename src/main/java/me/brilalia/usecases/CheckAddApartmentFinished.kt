/*
 * Reads a boolean from preferences under a fixed key, supplying false as the default value.
 */
package me.brilalia.usecases

import me.brilalia.preferences.Preferences

class CheckAddApartmentFinished constructor(
    private val preferences: Preferences
) {
    operator fun invoke() : Boolean
            = preferences.getBoolean("PREF_KEY_ADD_APARTMENT_FINISHED", false)
}
