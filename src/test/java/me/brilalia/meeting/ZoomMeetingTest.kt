/*
 * Drives the online-meetings screens: the list reached from the services menu, one meeting's
 * detail, and the register, enter, share and cancel actions. Each test signs in with an IIN, waits
 * for exactly two meetings, and taps the first by its title. The main test checks each change both
 * on screen and in server.meetingStore's registrants for meeting zm-2. The error test deletes that
 * meeting from the seed after the detail is open, so the registration call is refused.
 */
package me.brilalia.meeting

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import me.brilalia.R
import me.brilalia.backend.meetingStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Online (Zoom) meetings from the services menu: the list, a meeting's detail, register, enter, share, cancel. */
class ZoomMeetingTest : ServicesTest() {

    /**
     * Opening used by the error test; it repeats the first steps of the main test up to the detail
     * screen.
     */
    private fun openFirstMeeting() {
        signInWithIin()
        openService("Online meetings")
        waitUntil("the meetings") { (view<RecyclerView>(R.id.meetingsRecyclerView).adapter?.itemCount ?: 0) == 2 }
        // Lets the rows lay out after the count is reached, so they can be read or tapped.
        idle()
        tapItem("Heating season questions")
        waitUntil("the meeting") { screen() is MeetingFragment && view<TextView>(R.id.title).text == "Heating season questions" }
    }

    private fun row(position: Int) = row(view(R.id.meetingsRecyclerView), position)

    @Test
    fun theUserRegistersForAMeetingEntersItSharesItAndCancels() {
        signInWithIin()
        openService("Online meetings")
        waitUntil("the meetings") { (view<RecyclerView>(R.id.meetingsRecyclerView).adapter?.itemCount ?: 0) == 2 }
        idle()
        // The nearest meeting first, each with its countdown, start, duration, registrants and state.
        val first = row(0)
        // take(4) keeps indexes 0 to 3 and drop(5) starts at 5, so the row's fifth text is never
        // compared; the second row likewise skips its fourth and fifth texts with take(3) and
        // drop(6).
        assertEquals(listOf("Heating season questions", "До начала", "4 часа", "Начало"), first.take(4))
        assertEquals(listOf("Длительность", "45 min", "Зарегистрировано", "3", "Вы не зарегистрированы", "Подробнее"), first.drop(5))
        val second = row(1)
        assertEquals(listOf("Annual meeting of owners", "До начала", "2 дня"), second.take(3))
        assertEquals(listOf("60 min", "Зарегистрировано", "12", "Вы не зарегистрированы", "Подробнее"), second.drop(6))
        // Scrolls back to the top so the first meeting's row is laid out again before it is tapped
        // by title.
        row(0)

        tapItem("Heating season questions")
        waitUntil("the meeting") { screen() is MeetingFragment && view<TextView>(R.id.title).text == "Heating season questions" }
        assertTrue(texts().containsAll(listOf("Answers of the heating supplier", "45 min", "3", "Residents")))
        shown<View>(R.id.registerButton)
        assertFalse(view<View>(R.id.enterButton).isShown)

        tap(R.id.registerButton)
        // Registering reloads the meeting; the cancel button showing marks the reload done, after
        // which the count has gone from 3 to 4 and the store holds one registrant.
        waitUntil("the reloaded meeting") { view<View>(R.id.cancelRegistrationButton).isShown }
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Вы успешно зарегистрированы"))
        assertEquals("4", view<TextView>(R.id.registeredAmount).text.toString())
        assertFalse(view<View>(R.id.registerButton).isShown)
        assertEquals(1, server.meetingStore.registrants["zm-2"]?.size)

        tap(R.id.enterButton)
        // nextStartedActivity returns and removes the oldest started intent, so each tap's intent
        // is read once and in order.
        val enter = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, enter.action)
        assertEquals("https://zoom.example/j/81234567002", enter.dataString)

        tap(R.id.shareButton)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share goes through a chooser; the real send intent sits in the chooser's
        // EXTRA_INTENT.
        @Suppress("DEPRECATION") val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("https://zoom.example/j/81234567002", share.getStringExtra(Intent.EXTRA_TEXT))

        tap(R.id.cancelRegistrationButton)
        waitUntil("the registration undone") { view<View>(R.id.registerButton).isShown }
        assertEquals("3", view<TextView>(R.id.registeredAmount).text.toString())
        // After cancelling, the count is back to 3 and the store's list for zm-2 is empty or gone.
        assertTrue(server.meetingStore.registrants["zm-2"].isNullOrEmpty())
    }

    /** Error path: the organiser has removed the meeting; the refused registration shows no success and keeps Register. */
    @Test
    fun aRefusedRegistrationShowsNoSuccess() {
        openFirstMeeting()
        // The screen has already shown zm-2, so Register is still there while the server no longer
        // knows the meeting.
        server.meetingStore.seed.zoom.removeAll { it.meetingId == "zm-2" }
        tap(R.id.registerButton)
        waitForLoad("the refusal")
        // No dialog after the refused call, and the buttons stay as they were before registering.
        assertTrue(dialogTexts().isEmpty())
        shown<View>(R.id.registerButton)
        assertFalse(view<View>(R.id.cancelRegistrationButton).isShown)
    }
}
