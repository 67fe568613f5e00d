/*
 * Clears the stored tastamat object by writing null under its preferences key.
 */
package me.brilalia.usecases

import me.brilalia.preferences.Preferences

class ClearClickedTastamatUseCase constructor(private val preferences: Preferences){
    operator fun invoke() {
        preferences.putObject("PREF_KEY_TASTAMAT", null)
    }
}
