/*
 * Reads the token marker stored under the key that ClearFirebaseTokenUseCase sets to null.
 */
package me.brilalia.usecases

import me.brilalia.preferences.Preferences

class CheckFirebaseTokenExistenceUseCase  constructor (private val preference : Preferences){
    operator fun invoke() = preference.getString("PREF_KEY_TOKEN_EXIST")
}
