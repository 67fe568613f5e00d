/*
 * Checks the order in which LocaleManager picks its language, over a real Preferences built on the
 * Robolectric app's shared preferences.
 */
package me.brilalia

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import me.brilalia.LocaleManager.SupportedLanguage
import me.brilalia.preferences.Preferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocaleManagerTest {

    /**
     * Read when the test instance is built, before the test changes it, so restoreLocale can put
     * it back.
     */
    private val deviceLocale = Locale.getDefault()

    private fun preferences() = Preferences(
        RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE),
        Gson()
    )

    @After
    fun restoreLocale() = Locale.setDefault(deviceLocale)

    @Test
    fun savedChoiceComesFirstThenDeviceLanguageThenRussian() {
        Locale.setDefault(Locale("kk"))
        assertEquals(SupportedLanguage.KZ, LocaleManager(preferences()).language)

        // English has no SupportedLanguage, so with nothing saved the choice falls back to RU.
        Locale.setDefault(Locale.ENGLISH)
        assertEquals(SupportedLanguage.RU, LocaleManager(preferences()).language)

        // Each LocaleManager is new, so KZ read back must come from the shared preferences, not an
        // instance field.
        LocaleManager(preferences()).language = SupportedLanguage.KZ
        assertEquals(SupportedLanguage.KZ, LocaleManager(preferences()).language)
    }
}
