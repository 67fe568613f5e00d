package me.brilalia.base

import me.brilalia.preferences.Preferences

private const val PREF_KEY_PHONE_NUMBER = "PREF_KEY_PHONE_NUMBER"

/**
 * The phone number the user signed in with, kept in Preferences.
 */
class PhoneProvider(private val preferences: Preferences) {

    var phoneNumber: String?
        get() = preferences.getString(PREF_KEY_PHONE_NUMBER)
        set(value) = preferences.putString(PREF_KEY_PHONE_NUMBER, value)
}
