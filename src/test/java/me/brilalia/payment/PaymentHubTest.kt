/*
 * Checks the ways into the payments hub and what the hub shows. Each of the three menu entries
 * opens it with its own categories, and its tabs switch the shown page. Each category opens its
 * own screen, a menu link opens the in-app web view, and a bill push leads through the PIN screen
 * to the bill. Most tests start from openMenu; the push test logs in instead and then rebuilds the
 * activity from the notification's intent.
 */
package me.brilalia.payment

import android.app.NotificationManager
import android.content.Context
import android.webkit.WebView
import androidx.viewpager.widget.ViewPager
import com.google.firebase.messaging.RemoteMessage
import me.brilalia.R
import me.brilalia.backend.User
import me.brilalia.firebase.service.FirebaseNotificationService
import me.brilalia.main.MainFragment
import me.brilalia.payment.bill.PaymentBillFragment
import me.brilalia.payment.frequent.PaymentFrequentFragment
import me.brilalia.payment.history.PaymentHistoryFragment
import me.brilalia.payment.housecard.HouseCardCityFragment
import me.brilalia.payment.info.PaymentInfoFragment
import me.brilalia.payment.main.PaymentMainFragment
import me.brilalia.payment.voting.PaymentVotingInfoFragment
import me.brilalia.payment.webview.MenuWebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The payments hub and the ways into it: the menu's three entries, its tabs, a menu link, a bill push. */
class PaymentHubTest : PaymentTest() {

    private fun hub() = screen() as PaymentMainFragment

    /**
     * Of the pager's attached pages, only the shown one is resumed; single throws if no page or
     * several pages are resumed.
     */
    private fun currentPage() = hub().childFragmentManager.fragments.single { it.isResumed }

    @Test
    fun eachMenuEntryOpensTheHubWithItsCategoryAndTabs() {
        openMenu()
        tapText("Payments")
        waitFor("Utilities")
        assertNotNull(shown("House card"))
        assertNull(shown("Electronic voting"))
        listOf("Услуги", "Частые", "История").forEach { assertNotNull(it, shown(it)) }
        tapText("Частые")
        waitUntil("the frequent page") { currentPage() is PaymentFrequentFragment }
        tapText("История")
        waitUntil("the history page") { currentPage() is PaymentHistoryFragment }
        // The history tab is index 2, so the check proves the pager itself moved, not only the
        // resumed page.
        assertEquals(2, view<ViewPager>(R.id.pager).currentItem)
        tapToolbarBack()

        waitFor("Association payments")
        tapText("Association payments")
        waitFor("Electronic voting")
        assertNull(shown("Utilities"))
        tapToolbarBack()

        waitFor("My payments")
        tapText("My payments")
        waitFor("Electronic voting")
        assertNotNull(shown("Utilities"))
    }

    @Test
    fun aServiceRoutesByItsCode() {
        openMenu()
        tapText("My payments")
        waitFor("Utilities")
        tapText("Utilities")
        waitUntil("the accounts screen") { screen() is PaymentInfoFragment }
        waitFor("Utilities")
        // Back goes through the dispatcher here rather than the toolbar, and it returns to the
        // hub's list.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("Electronic voting")
        tapText("Electronic voting")
        waitUntil("the e-voting screen") { screen() is PaymentVotingInfoFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("House card")
        tapText("House card")
        waitUntil("the house card screen") { screen() is HouseCardCityFragment }
    }

    @Test
    fun aMenuLinkOpensInTheAppsBrowserAndCloses() {
        openMenu()
        // The links come with the profile: a user who taps before it arrives taps again.
        waitUntil("the link to open") {
            // Tapping only while the web view is not yet shown keeps a late tap from opening it a
            // second time.
            if (screen() !is MenuWebViewFragment) tapText("Voting")
            screen() is MenuWebViewFragment
        }
        val url = shadowOf(view<WebView>(R.id.webView)).lastLoadedUrl
        // Only the link's start and its phone parameter are checked.
        assertTrue(url, url.startsWith("https://portal.example/app/vote?Email="))
        assertTrue(url, url.contains("&Phone=$PHONE"))
        tapToolbarBack()
        waitUntil("the main screen") { screen() is MainFragment }
        waitFor("Payments")
    }

    @Test
    fun aBillPushOpensTheBill() {
        server.users += User(server.newId(), server.digits(PHONE)).apply { iin = "900101300123" }
        logIn()
        // The messaging service is created through Robolectric and handed the fields of a bill
        // push directly.
        val service = Robolectric.setupService(FirebaseNotificationService::class.java)
        service.onMessageReceived(RemoteMessage(mapOf(
            "notificationType" to "bill", "title" to "Новый счёт", "text" to "Счёт за декабрь",
            "objectId" to "bill-2026-12", "cityCode" to "750000000", "supplierId" to "sup-1", "name" to "Alatau Heat and Water",
        )))
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The bill's notification is the last one the shadow manager holds. The Intent saved in
        // its pending intent is what openApp launches with.
        val notification = shadowOf(manager).allNotifications.last()
        // openApp rebuilds SingleActivity with that intent and enters the PIN, after which the
        // test expects the bill screen.
        openApp(shadowOf(notification.contentIntent).savedIntent)
        waitUntil("the bill") { screen() is PaymentBillFragment }
        waitFor("100200300 Apt. 1")
        assertNotNull(shown("100200301 Apt. 2"))
        assertNotNull(shown("Alatau Heat and Water"))
    }
}
