package me.brilalia.usecases

import me.brilalia.preferences.Preferences

class CheckHouseCardFailedUseCase constructor(
    private val preferences: Preferences
) {
    operator fun invoke() : Boolean
            = preferences.getBoolean("PREF_KEY_HOUSE_CARD_FAILED", false)
}
