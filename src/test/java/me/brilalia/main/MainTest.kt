/*
 * Exercises the signed-in main screen: its bottom bar's labels and tabs, switching language from
 * the profile, and how an expired or dropped session is handled. Labels are read as the texts
 * actually shown under each bar item, so they follow the language. A language switch finishes the
 * activity and starts a new one, which restarted picks up before the PIN is entered again.
 */
package me.brilalia.main

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import me.brilalia.LocalizationsFragment
import me.brilalia.R
import me.brilalia.SignedInTest
import me.brilalia.SingleActivity
import me.brilalia.base.TokenProvider
import me.brilalia.feed.FeedFragment
import me.brilalia.login.pin.EnterPinFragment
import me.brilalia.menu.MenuFragment
import me.brilalia.notifications.NotificationsFragment
import me.brilalia.profile.ProfileFragment
import me.brilalia.requests.list.RequestsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The main screen's tabs, the language switch, and the silent token refresh. */
class MainTest : SignedInTest() {

    private fun bar() = view<BottomNavigationView>(R.id.bottomNavigation)

    /**
     * The selected tab is the first visible child fragment of the main screen.
     */
    private fun tab() = screen()!!.childFragmentManager.fragments.first { it.isVisible }

    /**
     * Collects the texts of shown TextViews depth-first in child order; isShown is false when the
     * view or any ancestor is hidden, so whole hidden subtrees are skipped.
     */
    private fun View.shownTexts(): List<String> = when {
        !isShown -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTexts() }
        else -> emptyList()
    }

    /**
     * Gives one label per item in bar order, with several shown texts of one item joined by ", ".
     */
    private fun words() = listOf(R.id.feed, R.id.menu, R.id.request, R.id.notification, R.id.profile)
        .map { bar().findViewById<View>(it).shownTexts().joinToString() }

    @Test
    fun everyTabShowsItsWordAndItsScreen() {
        signIn()
        assertEquals(listOf("Лента", "Сервисы", "Заявки", "Уведомления", "Профиль"), words())
        assertEquals(R.id.feed, bar().selectedItemId)
        waitUntil("the feed") { tab() is FeedFragment }
        // The list ends on the feed, so the first tab is reselected after the others.
        val screens = listOf(
            R.id.menu to MenuFragment::class.java,
            R.id.request to RequestsFragment::class.java,
            R.id.notification to NotificationsFragment::class.java,
            R.id.profile to ProfileFragment::class.java,
            R.id.feed to FeedFragment::class.java,
        )
        screens.forEach { (item, screen) ->
            assertTrue(bar().findViewById<View>(item).performClick())
            waitUntil(screen.simpleName) { screen.isInstance(tab()) }
            assertEquals(item, bar().selectedItemId)
        }
    }

    private val DIGITS = listOf(R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine)

    /** After a restart the app asks for the PIN again; this enters it on the new activity. */
    private fun restarted(): SingleActivity {
        // The activity started by the language change, taken from the old activity's shadow.
        val intent = shadowOf(activity).nextStartedActivity
        // The old activity must be finishing, since the restart ends it.
        assertTrue(activity.isFinishing)
        activity = Robolectric.buildActivity(SingleActivity::class.java, intent).setup().get()
        waitUntil("the PIN screen") { screen() is EnterPinFragment }
        return activity
    }

    private fun openLanguages() {
        assertTrue(bar().findViewById<View>(R.id.profile).performClick())
        waitUntil("the profile") { tab() is ProfileFragment }
        assertTrue(tab().requireView().findViewById<View>(R.id.chooseLanguageTextView).performClick())
        waitUntil("the languages") { screen() is LocalizationsFragment }
    }

    private fun enterPin() {
        // Types the signed-in PIN on the new activity's keypad.
        PIN.forEach { digit -> tap(DIGITS[digit - '0']) }
        waitUntil("the main screen") { screen() is MainFragment }
    }

    @Test
    fun kazakhThenRussianFromTheProfile() {
        signIn()
        openLanguages()
        tap(R.id.kazakhRadioButton)
        restarted()
        assertEquals("Кіру кодын енгізіңіз", view<TextView>(R.id.enterPinHintTextView).text.toString())
        enterPin()
        assertEquals(listOf("Жаңалықтар", "Қызметтер", "Өтінімдер", "Хабарламалар", "Профиль"), words())

        openLanguages()
        // The profile shows the chosen language as checked.
        assertTrue(view<android.widget.RadioButton>(R.id.kazakhRadioButton).isChecked)
        tap(R.id.russianRadioButton)
        restarted()
        assertEquals("Введите код доступа", view<TextView>(R.id.enterPinHintTextView).text.toString())
        enterPin()
        assertEquals("Лента", words().first())
    }

    @Test
    fun anExpiredSessionIsRefreshedAndTheScreenStillLoads() {
        signIn()
        val before = koin.get<TokenProvider>().getToken()!!
        // The server expires PHONE's tokens, so the next menu call needs a refresh.
        server.expireTokens(PHONE)
        assertTrue(bar().findViewById<View>(R.id.menu).performClick())
        waitUntil("the menu's tiles") { tab() is MenuFragment && "Online utility bill" in tab().requireView().shownTexts() }
        waitForCalls()
        val after = koin.get<TokenProvider>().getToken()!!
        // The stored token changed and is the server's one remaining session; single() fails on
        // none or several.
        assertNotEquals(before.token, after.token)
        assertEquals(after.token, server.sessions.keys.single())
    }

    @Test
    fun aRefusedRefreshShowsTheErrorAndKeepsTheScreen() {
        signIn()
        // With no session the refresh is refused, so the screen shows the server's error and no
        // tiles.
        server.sessions.clear()
        assertTrue(bar().findViewById<View>(R.id.menu).performClick())
        waitUntil("the error") { ShadowToast.getTextOfLatestToast() == "Unauthorized" }
        assertTrue(tab() is MenuFragment)
        assertTrue("Online utility bill" !in tab().requireView().shownTexts())
    }
}
