/*
 * Feeds hand-built RemoteMessages straight into the app's push service, then checks the system
 * notifications it posts, the tab each one opens after the PIN, and how often the device token is
 * reported. The notification helpers read Robolectric's shadow NotificationManager. open()
 * replaces the test's activity with a new SingleActivity started from the notification's saved
 * intent, so every opening passes through the PIN screen again. Token saves are counted from the
 * shared log text, so the second test depends on each save writing one "Push token for" line.
 */
package me.brilalia.firebase

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import me.brilalia.R
import me.brilalia.SignedInTest
import me.brilalia.SingleActivity
import me.brilalia.apartments.add.city.AddApartmentCityFragment
import me.brilalia.feed.FeedFragment
import me.brilalia.firebase.model.NotificationType
import me.brilalia.firebase.service.FirebaseNotificationService
import me.brilalia.main.MainFragment
import me.brilalia.menu.MenuFragment
import me.brilalia.notifications.NotificationsFragment
import me.brilalia.requests.list.RequestsFragment
import me.brilalia.usecases.SaveFirebaseTokenUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push messages, their notifications and the tab they open; the device token sent to the stand-in. */
class PushTest : SignedInTest() {

    /**
     * A getter, so each read fetches the shadow again, and allNotifications holds everything
     * posted so far in the test.
     */
    private val notifications get() =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /**
     * Builds and creates a new service for every message and calls onMessageReceived on the test
     * thread. The first test reads the notifications straight after its loop, with no wait.
     */
    private fun push(data: Map<String, String>) =
        Robolectric.buildService(FirebaseNotificationService::class.java).create().get().onMessageReceived(RemoteMessage(data))

    /**
     * Null when the notification has no title extra, which is why the set below is built with
     * mapNotNull.
     */
    private fun title(notification: Notification) = notification.extras.getString(Notification.EXTRA_TITLE)

    /** Opens the notification's PendingIntent as the system would, then enters the PIN. */
    private fun open(notification: Notification) {
        // savedIntent is the intent the PendingIntent was built from; checking its component shows
        // that a tap would land in SingleActivity.
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SingleActivity::class.java.name, intent.component!!.className)
        // The assignment replaces the test's activity, so screen(), tap() and view() act on the
        // new one from here on.
        activity = Robolectric.buildActivity(SingleActivity::class.java, intent).setup().get()
        // R.id.one is a key of the PIN pad, so once it exists the PIN can be typed.
        waitUntil("the PIN screen") { screen()?.view?.findViewById<View>(R.id.one) != null }
        // Each character minus '0' indexes DIGITS; for example '7' gives 7, which is R.id.seven.
        PIN.forEach { digit -> tap(DIGITS[digit - '0']) }
    }

    /**
     * Counts every match in the whole log so far, so the number only grows: two saves give 2.
     */
    private fun pushTokenSaves() = Regex("Push token for ").findAll(log.toString()).count()

    @Test
    fun eachTypePostsANotificationThatOpensItsTab() {
        logIn()
        NotificationType.values().forEach { type ->
            push(mapOf("notificationType" to type.text, "title" to "Title ${type.name}", "text" to "Text", "authorName" to "Title ${type.name}", "chatId" to "c1", "id" to "${type.ordinal}"))
        }
        // Request status changes carry no title.
        val posted = notifications.allNotifications
        // One notification per type, including the untitled one.
        assertEquals(NotificationType.values().size, posted.size)
        // Compared as sets, so the order of posting does not matter, and the missing title is
        // dropped by mapNotNull.
        assertEquals(NotificationType.values().filter { it != NotificationType.REQUEST_STATUS_CHANGED }.map { "Title ${it.name}" }.toSet(),
            posted.mapNotNull { title(it) }.toSet())

        // Each type is paired with the bottom navigation item and the fragment class its
        // notification should show.
        val tabs = listOf(
            NotificationType.NEW_REQUEST to (R.id.request to RequestsFragment::class.java),
            NotificationType.ACTIVE_VOTING to (R.id.menu to MenuFragment::class.java),
            NotificationType.SYSTEM to (R.id.notification to NotificationsFragment::class.java),
            NotificationType.NEW_POST to (R.id.feed to FeedFragment::class.java),
        )
        tabs.forEach { (type, tab) ->
            open(posted.single { title(it) == "Title ${type.name}" })
            waitUntil("the main screen on ${tab.second.simpleName}") {
                // The tab on show is the first visible child fragment of MainFragment.
                screen() is MainFragment && tab.second.isInstance(screen()!!.childFragmentManager.fragments.firstOrNull { it.isVisible })
            }
            assertEquals(tab.first, view<BottomNavigationView>(R.id.bottomNavigation).selectedItemId)
        }
        // The profile tab forwards a "pick an apartment" push to the addresses part.
        open(posted.single { title(it) == "Title PICK_APARTMENT" })
        // Only the package prefix is checked, so any screen of the addresses part passes.
        waitUntil("the addresses") { screen()!!.javaClass.name.startsWith("me.brilalia.apartments.") }
        // A "pick a house" push opens the city step; back from there, the profile stays.
        open(posted.single { title(it) == "Title PICK_HOUSE" })
        waitUntil("the city step") { screen() is AddApartmentCityFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("the main screen") { screen() is MainFragment }
        // After the extra idle the screen is checked again, so the main screen must stay and not
        // just pass by.
        idle()
        assertTrue(screen() is MainFragment)
    }

    @Test
    fun theDeviceTokenIsSentOnceAndAgainWhenItChanges() {
        signIn()
        waitUntil("the device token saved") { pushTokenSaves() == 1 }
        // single() fails if more than one user or token was stored.
        val token = server.users.single().pushTokens.single()
        // The token logged after the test phone, up to the first whitespace, must equal the one
        // the server kept.
        assertEquals(token, Regex("Push token for 77011234567: (\\S+)").find(log.toString())!!.groupValues[1])

        openApp()
        // Checked at once, with no wait: starting again with an unchanged token adds no save.
        assertEquals(1, pushTokenSaves())

        // A token stored from before differs from the device's now: it is sent again.
        SaveFirebaseTokenUseCase(koin.get())("old-token")
        openApp()
        waitUntil("the device token saved again") { pushTokenSaves() == 2 }
    }

    companion object {
        /**
         * The index of each key equals its digit, which open() relies on.
         */
        private val DIGITS = listOf(R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine)
    }
}
