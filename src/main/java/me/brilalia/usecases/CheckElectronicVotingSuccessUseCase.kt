package me.brilalia.usecases

import me.brilalia.preferences.Preferences

/**
 * Reads the voting success flag, kept under a key separate from the failed flag, with default
 * false.
 */
class CheckElectronicVotingSuccessUseCase constructor(
    private val preferences: Preferences
) {
    operator fun invoke() : Boolean
            = preferences.getBoolean("PREF_KEY_ELECTRONIC_VOTING_SUCCESS", false)
}
