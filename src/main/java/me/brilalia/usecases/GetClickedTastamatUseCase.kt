/*
 * Reads a TastamatInfo saved in Preferences under a fixed key, without suspending, and may return
 * null.
 */
package me.brilalia.usecases

import com.google.gson.reflect.TypeToken

import me.brilalia.preferences.Preferences
import me.brilalia.usecases.models.TastamatInfo

class GetClickedTastamatUseCase(private val preferences: Preferences) {
    operator fun invoke(): TastamatInfo? {
        // The anonymous TypeToken subclass keeps TastamatInfo as the runtime target type.
        return preferences.getObject(
            "PREF_KEY_TASTAMAT",
            object : TypeToken<TastamatInfo>() {}
        )
    }
}
