/*
 * Drives the event calendar under Robolectric: it signs in with an IIN, opens the calendar from
 * the services menu, switches between its two tabs, filters by search, then opens online and
 * offline meetings and registers for one. The private helpers pair each action with a wait for the
 * screen or load it should lead to, so every assertion reads a settled view. The last test removes
 * meetings from the server's meeting store after the list has loaded, so the order of store edits
 * and taps decides which error path is reached.
 */
package me.brilalia.events

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import me.brilalia.R
import me.brilalia.backend.meetingStore
import me.brilalia.events.calendar.EventsCalendarFragment
import me.brilalia.events.offline.OfflineMeetingFragment
import me.brilalia.meeting.MeetingFragment
import me.brilalia.meeting.ServicesTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** The events calendar from the services menu, and the offline meetings it opens. */
class EventsCalendarTest : ServicesTest() {

    /**
     * The getter looks the list up again on each access, so it never holds a view from a screen
     * that has since been replaced.
     */
    private val events get() = view<RecyclerView>(R.id.events)

    /**
     * Reads only the rows laid out as child views, in on-screen order, so rows that are not bound
     * are missing from the result.
     */
    private fun topics() = (0 until events.childCount).map { events.getChildAt(it).findViewById<TextView>(R.id.topic).text.toString() }

    /**
     * Sign-in has to come before the service opens. The second wait lets the first tab's load
     * finish before any test reads it.
     */
    private fun openCalendar() {
        signInWithIin()
        openService("Event calendar")
        waitUntil("the calendar") { screen() is EventsCalendarFragment }
        waitForLoad("my events")
    }

    /**
     * The !! throws if no tab exists at that position. The wait covers the reload that selecting a
     * tab starts.
     */
    private fun selectTab(position: Int) {
        view<TabLayout>(R.id.tabs).getTabAt(position)!!.select()
        waitForLoad("the tab's events")
    }

    /**
     * Returning to a screen reloads its data, so the back helper waits first for the screen and
     * then for that load.
     */
    private fun back(what: String, condition: () -> Boolean) {
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil(what, condition)
        waitForLoad(what)
    }

    @Test
    fun allEventsWithDateHeadersSearchAndTheMeetingsTheyOpen() {
        openCalendar()
        // The calendar opens on the first tab, which is empty for a user who has registered for
        // nothing.
        assertEquals(listOf("Мои", "Все"), (0..1).map { view<TabLayout>(R.id.tabs).getTabAt(it)!!.text.toString() })
        assertEquals(emptyList<String>(), topics())

        selectTab(1)
        // The test waits for four rows because the list is filled asynchronously after the tab
        // switch.
        waitUntil("all events") { topics().size == 4 }
        assertEquals(
            listOf("Heating season questions", "Courtyard clean-up day", "Annual meeting of owners", "Meeting with the district police officer"),
            topics(),
        )
        // The first two rows carry the two type labels in this order, matching the first topic
        // opening a MeetingFragment and the second an OfflineMeetingFragment.
        assertEquals(listOf("Онлайн", "Офлайн"), (0..1).map { events.getChildAt(it).findViewById<TextView>(R.id.type).text.toString() })
        // Each day's first event gets room above it for its date header.
        val header = activity.resources.getDimensionPixelSize(R.dimen.date_decoration_header_height)
        // This equals the header height only if the decoration added space above the first child.
        assertEquals(header, events.layoutManager!!.getTopDecorationHeight(events.getChildAt(0)))

        // The upper-case query still matches "clean-up", so the search ignores case. idle() lets
        // the filter run before the rows are read.
        view<EditText>(R.id.searchEditText).setText("CLEAN")
        idle()
        assertEquals(listOf("Courtyard clean-up day"), topics())
        // A search with no match shows no event.
        view<EditText>(R.id.searchEditText).setText("concert")
        idle()
        assertEquals(emptyList<String>(), topics())
        // Clearing the search restores every row, so the next tap can find its topic.
        view<EditText>(R.id.searchEditText).setText("")
        idle()

        tapItem("Heating season questions")
        waitUntil("the online meeting") { screen() is MeetingFragment && view<TextView>(R.id.title).text == "Heating season questions" }
        back("the calendar") { screen() is EventsCalendarFragment }

        // The all-events tab is selected again after coming back, so the item is looked up among
        // all events rather than the user's own.
        selectTab(1)
        tapItem("Courtyard clean-up day")
        waitUntil("the offline meeting") { screen() is OfflineMeetingFragment && view<TextView>(R.id.title).text == "Courtyard clean-up day" }
        // The detail screen shows the description, the address and the registered count, 7 before
        // this user registers.
        assertTrue(texts().containsAll(listOf("Planting trees and cleaning the playground", "Abay Avenue, 10, courtyard", "7")))
    }

    @Test
    fun theUserRegistersForAnOfflineMeetingFindsItUnderMineAndCancels() {
        openCalendar()
        selectTab(1)
        tapItem("Courtyard clean-up day")
        waitUntil("the offline meeting") { screen() is OfflineMeetingFragment && view<TextView>(R.id.title).text == "Courtyard clean-up day" }
        shown<View>(R.id.registerButton)
        // Before registering, only the register button is visible.
        assertFalse(view<View>(R.id.cancelRegistrationButton).isShown)

        tap(R.id.registerButton)
        waitUntil("the reloaded meeting") { view<View>(R.id.cancelRegistrationButton).isShown }
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Вы успешно зарегистрированы"))
        // Registering raises the count from 7 to 8 and swaps the register button for the cancel
        // button.
        assertEquals("8", view<TextView>(R.id.registeredAmount).text.toString())
        assertFalse(view<View>(R.id.registerButton).isShown)

        back("the calendar") { screen() is EventsCalendarFragment }
        // Back on the calendar, the first tab now lists the meeting the user registered for.
        waitUntil("my events") { topics() == listOf("Courtyard clean-up day") }

        tapItem("Courtyard clean-up day")
        waitUntil("the offline meeting") { screen() is OfflineMeetingFragment && view<View>(R.id.cancelRegistrationButton).isShown }
        tap(R.id.cancelRegistrationButton)
        waitUntil("the registration undone") { view<View>(R.id.registerButton).isShown }
        // Cancelling brings the count back to 7 and leaves no registrant for that meeting in the
        // server store.
        assertEquals("7", view<TextView>(R.id.registeredAmount).text.toString())
        assertTrue(server.meetingStore.registrants["om-1"].isNullOrEmpty())
    }

    /** Error paths: a registration the stand-in refuses shows no success; a meeting gone since the list shows the server's message. */
    @Test
    fun aRefusedRegistrationAndAMeetingThatIsGone() {
        openCalendar()
        selectTab(1)
        tapItem("Courtyard clean-up day")
        waitUntil("the offline meeting") { screen() is OfflineMeetingFragment && view<TextView>(R.id.title).text == "Courtyard clean-up day" }
        // The meeting is removed after its screen is shown, so the server refuses the registration
        // that follows.
        server.meetingStore.seed.offline.removeAll { it.meetingId == "om-1" }
        tap(R.id.registerButton)
        waitForLoad("the refusal")
        // A refused registration opens no dialog and keeps the register button.
        assertTrue(dialogTexts().isEmpty())
        shown<View>(R.id.registerButton)

        back("the calendar") { screen() is EventsCalendarFragment }
        selectTab(1)
        // The row was already loaded, so tapping it asks the server for a meeting it no longer
        // has. The toast carries the server's message and the title stays empty.
        server.meetingStore.seed.offline.removeAll { it.meetingId == "om-2" }
        tapItem("Meeting with the district police officer")
        waitUntil("the error") { ShadowToast.getTextOfLatestToast() == "No such meeting" }
        assertEquals("", view<TextView>(R.id.title).text.toString())
    }
}
