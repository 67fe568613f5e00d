/*
 * Keeps the user's chosen UI language and stores its code in Preferences, so the choice survives
 * process restarts. Changing the language here does not change the running UI; the activity has to
 * be recreated to pick it up.
 */
package me.brilalia

import androidx.annotation.StringRes
import me.brilalia.preferences.Preferences
import java.util.Locale

private const val PREF_KEY_CURRENT_LANGUAGE = "PREF_KEY_CURRENT_LANGUAGE"

class LocaleManager(private val preferences: Preferences) {
    /**
     * The starting value is resolved in order: the saved code, then the device language, then RU.
     * For example, with nothing saved and a device set to "en", the result is RU; with a device
     * set to "kk", the result is KZ.
     */
    var language: SupportedLanguage = run {
        val code = preferences.getString(PREF_KEY_CURRENT_LANGUAGE, defaultValue = "")!!
        SupportedLanguage.getByCode(code) ?: SupportedLanguage.getByCode(Locale.getDefault().language) ?: SupportedLanguage.RU
    }
        set(value) {
            field = value
            preferences.putString(PREF_KEY_CURRENT_LANGUAGE, value.code)
        }

    enum class SupportedLanguage(val code: String, @StringRes val nameRes: Int) {
        RU("ru", R.string.language_name_russian),
        KZ("kk", R.string.language_name_kazakh);

        companion object {
            /**
             * An unknown code gives null, which lets the caller fall back to the next choice.
             */
            fun getByCode(code: String): SupportedLanguage? {
                return values().firstOrNull {
                    it.code == code
                }
            }
        }
    }
}
