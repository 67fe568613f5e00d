package me.brilalia.usecases

import me.brilalia.preferences.Preferences

/**
 * Reads the request-beta flag from preferences, with false passed as default.
 */
class CheckRequestBetaShownUseCase constructor(
    private val preferences: Preferences
) {
    operator fun invoke() = preferences.getBoolean("PREF_KEY_REQUEST_BETA", false)
}
