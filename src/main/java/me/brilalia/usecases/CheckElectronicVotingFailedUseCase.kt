package me.brilalia.usecases

import me.brilalia.preferences.Preferences

/**
 * Reads the electronic-voting failed flag under a fixed preferences key, passing false as the
 * default.
 */
class CheckElectronicVotingFailedUseCase constructor(
    private val preferences: Preferences
) {
    operator fun invoke() : Boolean
            = preferences.getBoolean("PREF_KEY_ELECTRONIC_VOTING_FAILED", false)
}
