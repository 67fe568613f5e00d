/*
 * Checks the notifications tab of the main screen: its list, pull-to-refresh, the empty state and
 * where each kind leads. Each test opens the tab through openTab and reads rows from its list.
 * firstText scrolls to the top and reads row 0, so the newest-first order is checked by that row's
 * text. The refresh test adds an entry to server.profileStore and fires the layout's refresh
 * listener directly. The routing test taps each seeded kind by its text, checks which screen
 * opens, and returns to the main screen in between.
 */
package me.brilalia.notifications

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonObject
import me.brilalia.R
import me.brilalia.apartments.add.city.AddApartmentCityFragment
import me.brilalia.apartments.list.ApartmentsFragment
import me.brilalia.erc.status.ErcStatusListFragment
import me.brilalia.feed.comments.CommentsFragment
import me.brilalia.join_ssk.status.JoinSskStatusFragment
import me.brilalia.main.MainFragment
import me.brilalia.backend.bind
import me.brilalia.backend.feedStore
import me.brilalia.backend.profileStore
import me.brilalia.backend.userByPhone
import me.brilalia.menu.MainTabsTest
import me.brilalia.payment.bill.PaymentBillFragment
import me.brilalia.requests.list.RequestsFragment
import me.brilalia.usecases.models.DictionaryInfo
import me.brilalia.vote.list.VoteListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** The notifications tab: the user's list, pull-to-refresh, the empty state, and where each kind leads. */
class NotificationsTest : MainTabsTest() {

    private fun tab() = tabOf(NotificationsFragment::class.java)!!.requireView()

    private fun list() = tab().findViewById<RecyclerView>(R.id.notificationsRecyclerView)

    private fun openNotifications() = openTab(R.id.notification, NotificationsFragment::class.java)

    /**
     * Scrolling to 0 and idling lays out the first row; the result is null while the list has not
     * bound it yet.
     */
    private fun firstText() = list().also { it.scrollToPosition(0); idle() }.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.notificationText)?.text?.toString()

    /**
     * A pull on the list: the layout hands the pull to its refresh listener once its spinner settles;
     * that animation does not run undrawn, so the test calls the listener the layout holds.
     */
    private fun pullDown(layout: SwipeRefreshLayout) {
        // mListener is private in SwipeRefreshLayout, so it is read by reflection and called as
        // the finished pull would call it.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    @Test
    fun theListShowsTheUsersNotificationsNewestFirst_andAPullLoadsNewOnes() {
        signIn()
        openNotifications()
        // Fifteen seeded notifications for this user; the wait also needs the first row bound
        // before its text is compared.
        waitUntil("the notifications") { list().adapter!!.itemCount == 15 && firstText() != null }
        assertEquals("Your apartment is confirmed", firstText())
        assertFalse(tab().findViewById<View>(R.id.emptyLayout).isShown)

        // The store keys notifications by the phone without its first character; after the pull
        // this entry must be on top, making 16 rows.
        server.profileStore.notifications.getValue(PHONE.drop(1)) += JsonObject().apply {
            addProperty("date", "2026-12-20T10:00:00"); addProperty("title", "Request status"); addProperty("text", "Your request is done")
            addProperty("imageUrl", "/files/notifications/requestStatusChanged.png"); addProperty("notificationType", "requestStatusChanged")
        }
        pullDown(tab().findViewById(R.id.swipeRefreshLayout))
        waitUntil("the new notification on top") { list().adapter!!.itemCount == 16 && firstText() == "Your request is done" }
    }

    @Test
    fun aUserWithNoNotificationsSeesTheEmptyState() {
        // A phone with no seeded notifications: the list layout is hidden and the empty layout
        // shows the no-notifications string.
        signIn("+77019998877")
        openNotifications()
        waitUntil("the empty state") { tab().findViewById<View>(R.id.emptyLayout).isShown }
        assertFalse(tab().findViewById<View>(R.id.swipeRefreshLayout).isShown)
        assertTrue(textView(tab(), activity.getString(R.string.no_notifications)) != null)
    }

    @Test
    fun eachKindOpensItsScreen_andASystemOneDoesNothing() {
        logIn()
        server.bind(server.userByPhone(PHONE)!!, server.reference.houses.first())
        openApp()
        openNotifications()
        waitUntil("the notifications") { list().adapter!!.itemCount == 15 }
        // The toast count is kept so the system notification can be shown to raise no toast as
        // well as open no screen.
        val toasts = ShadowToast.shownToastCount()
        tapRow(list(), "The app will be updated tonight")
        idle()
        assertTrue(screen() is MainFragment && tabOf(NotificationsFragment::class.java)!!.isVisible)
        assertEquals(toasts, ShadowToast.shownToastCount())

        // Taps a row by its text and waits for the top screen to be of the class, returning it for
        // further checks.
        fun <T : Fragment> opens(text: String, screen: Class<T>): T {
            tapRow(list(), text)
            waitUntil("\"$text\" to open ${screen.simpleName}") { screen.isInstance(screen()) }
            return screen.cast(screen())!!
        }
        listOf(
            "Add the address you live at" to AddApartmentCityFragment::class.java,
            "Choose your apartment in the house" to ApartmentsFragment::class.java,
            "Your house address is confirmed" to ApartmentsFragment::class.java,
            "Your apartment is confirmed" to ApartmentsFragment::class.java,
            "A new voting has started in your house" to VoteListFragment::class.java,
            "Thank you for your vote" to VoteListFragment::class.java,
            "Your ERC request was answered" to ErcStatusListFragment::class.java,
        ).forEach { (text, screen) ->
            opens(text, screen)
            backToMain()
        }
        listOf("A neighbour posted in the feed", "A neighbour commented on your post").forEach { text ->
            val comments = opens(text, CommentsFragment::class.java)
            // Both feed kinds pass the post id p-01, and the comments screen must show that post's
            // content from server.feedStore.
            assertEquals("p-01", comments.requireArguments().getString("EXTRA_ID"))
            waitUntil("the post") { textView(comments.requireView(), server.feedStore.items.first { it.id == "p-01" }.content) != null }
            backToMain()
        }
        opens("Your bill for December is ready", PaymentBillFragment::class.java)
        // The bill screen must list both accounts of the seeded bill.
        waitUntil("the bill's accounts") { listOf("100200300 Apt. 1", "100200301 Apt. 2").all { textView(screen()!!.requireView(), it) != null } }
        backToMain()
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val personTypes = opens("Your SSK application was reviewed", JoinSskStatusFragment::class.java)
            .requireArguments().get("EXTRA_PERSON_TYPES") as List<DictionaryInfo>
        assertEquals(listOf("UL", "FL"), personTypes.map { it.code })
        backToMain()

        // These kinds switch the main screen to its requests tab instead of opening a screen, so
        // no back step is needed; openNotifications returns to the tab before each tap.
        listOf("The master wrote in your request chat", "Your request is in work", "A request was made for your house").forEach { text ->
            openNotifications()
            tapRow(list(), text)
            waitUntil("the requests tab") { tabOf(RequestsFragment::class.java)?.isVisible == true }
        }
    }
}
