/*
 * Stores the given TastamatInfo as an object preference under one fixed key.
 */
package me.brilalia.usecases

import me.brilalia.preferences.Preferences
import me.brilalia.usecases.models.TastamatInfo

class SaveClickedTastamatUseCase(private val preferences: Preferences) {

    operator fun invoke(tastamat: TastamatInfo) {
        preferences.putObject("PREF_KEY_TASTAMAT", tastamat)
    }
}
