/*
 * Checks the main feed from the user's side: paging and refresh, likes the server keeps, what
 * opening each kind of item leads to, the dialogs the server asks the user to answer, the contact
 * and share buttons, and the post detail screen. Most tests start from openFeed() and read cards
 * by post id through the shared helpers. A few tests sign in and bind houses themselves, so the
 * server's dialogs take a different branch. Intents started by buttons are read back from
 * Robolectric's shadow activity one per call to nextStartedActivity, so each tap is checked before
 * the next.
 */
package me.brilalia.feed

import android.content.Intent
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import me.brilalia.R
import me.brilalia.apartments.add.type.AddApartmentTypeFragment
import me.brilalia.apartments.api.ApartmentsApi
import me.brilalia.apartments.list.ApartmentsFragment
import me.brilalia.apartments.request.MembershipFragment
import me.brilalia.backend.FeedAuthor
import me.brilalia.backend.FeedItem
import me.brilalia.backend.feedStore
import me.brilalia.common.FullscreenFragment
import me.brilalia.events.offline.OfflineMeetingFragment
import me.brilalia.extensions.replaceFragment
import me.brilalia.login.iin.EnterIinFragment
import me.brilalia.main.MainFragment
import me.brilalia.meeting.MeetingFragment
import me.brilalia.usecases.BindHouseUseCase
import me.brilalia.vote.detail.VoteDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Date

/** The feed: browse, like, open by type, server dialogs, contact and share, post detail. */
class FeedTest : FeedTestBase() {

    @Test
    fun browsesPagesOfTenLoadsTheNextAtTheEndAndRefreshes() {
        openFeed()
        // Pages hold ten items.
        assertEquals(10, adapter().itemCount)
        val first = card("p-01")
        assertEquals("Aigerim Nurlanovna", text(first, R.id.titleTextView))
        assertEquals("Abay Avenue, 10", text(first, R.id.typeTextView))
        assertEquals(item("p-01").content, text(first, R.id.descriptionTextView))
        assertTrue(text(first, R.id.dateTextView).isNotEmpty())
        assertEquals("2", text(first, R.id.likeTextView))
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.feedImagesGroup).visibility)
        assertEquals(2, first.findViewById<RecyclerView>(R.id.feedImagesRecyclerView).adapter!!.itemCount)
        // The avatar path from the server is turned into a full URL that ends with that path.
        assertTrue(post("p-01").author.imageUrl!!.endsWith("/files/avatars/resident-1.png"))
        assertEquals("2", text(card("p-02"), R.id.commentsTextView))

        // Scrolling to the last loaded row asks for the second page, which brings the total to 14.
        list().smoothScrollToPosition(9)
        waitUntil("the second page") { adapter().itemCount == 14 }
        assertEquals("p-08", ids().last())
        // The end of the list asks for a third page, which is empty.
        list().smoothScrollToPosition(13)
        waitUntil("the end of the list") { !list().canScrollVertically(1) && list().scrollState == RecyclerView.SCROLL_STATE_IDLE }
        // Lets the request for the empty third page finish before the store is changed.
        waitForCalls()

        // Adds a fifteenth item dated now, so the refresh should place it first.
        server.feedStore.items += FeedItem(
            "p-new", "resident-3", FeedAuthor("Olga Petrova", "/files/avatars/resident-3.png"), null,
            "Snow removal starts tonight.", emptyList(), null, Date(), "post", "Dostyk Avenue, 5", null,
        )
        pullToRefresh()
        waitUntil("the refreshed first page") { ids().first() == "p-new" }
        // A refresh resets the list to a single page of ten, and paging then works again up to all
        // fifteen.
        assertEquals(10, adapter().itemCount)
        assertEquals("Snow removal starts tonight.", text(card("p-new"), R.id.descriptionTextView))
        // After a refresh the next page loads again.
        list().smoothScrollToPosition(9)
        waitUntil("all fifteen posts") { adapter().itemCount == 15 }
    }

    @Test
    fun likesAndUnlikesAPostAndTheStandInKeepsIt() {
        openFeed()
        tapIn(card("p-01"), R.id.likeTextView)
        waitUntil("three likes") { text(card("p-01"), R.id.likeTextView) == "3" }
        // The like is also recorded on the server side for this user.
        assertTrue(me().id in item("p-01").likedBy)

        val before = post("p-01")
        pullToRefresh()
        // Identity rather than equality shows that the post object was replaced by the reload, not
        // just redrawn.
        waitUntil("the reload") { post("p-01") !== before }
        assertEquals("3", text(card("p-01"), R.id.likeTextView))
        // After the reload, the server reports that the user likes the post.
        assertTrue(post("p-01").likes.you)

        tapIn(card("p-01"), R.id.likeTextView)
        waitUntil("two likes") { text(card("p-01"), R.id.likeTextView) == "2" }
        assertFalse(me().id in item("p-01").likedBy)
    }

    @Test
    fun opensEachItemByItsType() {
        openFeed()
        // Each card type leads somewhere different: a post to its detail, a Zoom item to the
        // meeting screen with its id, an offline item to the offline meeting, an image to full
        // screen, and a questionnaire to the IIN dialog.
        check(card("p-01").performClick())
        waitUntil("the post") { screen() is FeedDetailFragment && text(screen()!!.requireView(), R.id.descriptionTextView) == item("p-01").content }
        back()

        check(card("z-feed-1").performClick())
        waitUntil("the Zoom meeting") { screen() is MeetingFragment }
        assertEquals("zm-1", screen()!!.requireArguments().getString("EXTRA_MEETING_ID"))
        back()

        check(card("o-feed-1").performClick())
        waitUntil("the offline meeting") { screen() is OfflineMeetingFragment }
        back()

        val images = card("p-01").findViewById<RecyclerView>(R.id.feedImagesRecyclerView)
        waitUntil("the post's images") { images.findViewHolderForAdapterPosition(0) != null }
        check(images.findViewHolderForAdapterPosition(0)!!.itemView.performClick())
        waitUntil("the image full screen") { screen() is FullscreenFragment }
        back()

        // Without an IIN a questionnaire asks for it first (after the feed's reload and its own dialog).
        waitForCalls()
        check(card("q-feed-1").performClick())
        // The wait requires a message view, so it only passes once a dialog with a message is
        // showing.
        waitUntil("the IIN dialog") { latestDialog().isShowing && latestDialog().findViewById<View>(android.R.id.message) != null }
        val dialog = latestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.iin_information_message), dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        check(dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick())
        waitUntil("the IIN screen") { screen() is EnterIinFragment }
    }

    @Test
    fun aQuestionnaireOpensTheVotingForAUserWithAnIin() {
        withIin()
        openFeed()
        check(card("q-feed-1").performClick())
        waitUntil("the voting detail") { screen() is VoteDetailFragment }
        // With an IIN, the questionnaire card opens the voting detail with the vote id from the
        // feed item.
        assertEquals("101", screen()!!.requireArguments().getString("EXTRA_VOTE_ID"))
    }

    @Test
    fun answersTheServerDialogs() {
        openFeed()
        // A user without an address is asked to add one.
        waitUntil("the address dialog") { latestDialog().isShowing }
        var dialog = latestDialog() as AlertDialog
        assertEquals("Add your address to see the news and votings of your house", dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        check(dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick())
        // With no address yet, the addresses screen hands over to the membership screen.
        waitUntil("the addresses") { screen() is MembershipFragment }
        // Answering the dialog is recorded on the server for this user, so it is not asked again.
        assertTrue(me().id to "dw-1" in server.feedStore.answered)

        // With two houses and no premises in them, the user picks the house they live in.
        runBlocking {
            BindHouseUseCase(api<ApartmentsApi>())(1001)
            BindHouseUseCase(api<ApartmentsApi>())(1003)
        }
        // Clearing the whole back stack returns to the feed, whose reload now asks which house the
        // user lives in. The !== check tells the new dialog from the old one.
        activity.supportFragmentManager.popBackStackImmediate(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        waitUntil("the house dialog") { screen() is MainFragment && latestDialog() !== dialog && latestDialog().isShowing }
        dialog = latestDialog() as AlertDialog
        val options = dialog.findViewById<android.widget.RadioGroup>(R.id.optionsRadioGroup)!!
        val names = (0 until options.childCount).map { (options.getChildAt(it) as RadioButton).text.toString() }
        assertEquals(listOf("Abay Avenue, 10", "Dostyk Avenue, 5"), names)
        (options.getChildAt(1) as RadioButton).performClick()
        assertTrue((options.getChildAt(1) as RadioButton).isChecked)
        // "Another address" instead of a house leads to the addresses.
        check(dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick())
        waitUntil("the addresses again") { screen() is ApartmentsFragment }
        assertTrue(me().id to "dw-2" in server.feedStore.answered)
    }

    @Test
    fun aResidentWhoHasAnAddressIsNotAskedToAddOne() {
        // A resident whose premises the stand-in holds, signed in for the first time.
        signIn("+77019990001")
        waitUntil("the feed") { feed().view != null }
        waitForCalls()
        // The safe call lets both no dialog at all and a dialog that is not showing pass.
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
    }

    @Test
    fun aPickedHouseOpensItsPremisesTypes() {
        logIn()
        runBlocking {
            BindHouseUseCase(api<ApartmentsApi>())(1001)
            BindHouseUseCase(api<ApartmentsApi>())(1003)
        }
        openApp()
        waitUntil("the house dialog") { latestDialog().isShowing && latestDialog().findViewById<android.widget.RadioGroup>(R.id.optionsRadioGroup) != null }
        val dialog = latestDialog() as AlertDialog
        val options = dialog.findViewById<android.widget.RadioGroup>(R.id.optionsRadioGroup)!!
        (options.getChildAt(1) as RadioButton).performClick()
        check(dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick())
        waitUntil("the premises type screen") { screen() is AddApartmentTypeFragment }
        // The second radio button is the second house bound, so its id is passed on to the
        // premises-type screen.
        assertEquals(1003, screen()!!.requireArguments().getInt("EXTRA_HOUSE_ID"))
        assertTrue(view<View>(R.id.flatCardView).isShown)
        assertTrue(me().id to "dw-2" in server.feedStore.answered)
    }

    @Test
    fun callsWritesOnWhatsAppOpensFilesAndShares() {
        openFeed()
        val app = shadowOf(activity)
        tapIn(card("p-01"), R.id.whatsAppButton)
        // Intent has no value equality, so both intents are compared through their toUri(0)
        // strings.
        assertEquals(Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://wa.me/77010000001")).toUri(0), app.nextStartedActivity.toUri(0))

        tapIn(card("p-01"), R.id.additionalFilesButton)
        val files = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, files.action)
        assertEquals("https://portal.example/files/repair-schedule.pdf", files.dataString)

        tapIn(card("p-01"), R.id.share)
        val chooser = app.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The untyped getParcelableExtra is deprecated on newer APIs, hence the suppression.
        @Suppress("DEPRECATION") val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        // The shared text begins with the post's content.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith(item("p-01").content))

        // The call waits for the CALL_PHONE permission; refused, nothing is dialled.
        tapIn(card("p-01"), R.id.callButton)
        answerPermissions(granted = false)
        // A refused permission starts no activity, so the next tap asks again.
        assertNull(app.nextStartedActivity)
        tapIn(card("p-01"), R.id.callButton)
        answerPermissions(granted = true)
        val call = app.nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:+77010000001", call.dataString)
    }

    @Test
    fun thePostDetailShowsThePostFromTheStandIn() {
        openFeed()
        // Opens the detail directly by post id, not through a card.
        activity.replaceFragment(FeedDetailFragment.create("p-03"), addToBackStack = true)
        waitUntil("the post detail") { screen() is FeedDetailFragment && text(screen()!!.requireView(), R.id.authorTextView) == "Olga Petrova" }
        val detail = screen()!!.requireView()
        assertEquals(item("p-03").content, text(detail, R.id.descriptionTextView))
        assertTrue(text(detail, R.id.dateOfPublicationTextView).isNotEmpty())
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.feedImagesGroup).visibility)
        // Opening the detail marks the post as viewed by this user on the server.
        assertTrue(me().id in item("p-03").viewedBy)
    }

    @Test
    fun anUnknownPostShowsTheStandInsError() {
        openFeed()
        activity.replaceFragment(FeedDetailFragment.create("p-gone"), addToBackStack = true)
        // For an unknown id the toast carries the server's message and the detail stays empty.
        waitUntil("the error toast") { ShadowToast.getTextOfLatestToast() == "No such feed item" }
        assertTrue(text(screen()!!.requireView(), R.id.descriptionTextView).isEmpty())
    }

    private fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        // runCatching treats a failed adapter lookup as "not yet", because the feed may still be
        // rebuilding after the back press.
        waitUntil("the feed") { screen() is MainFragment && runCatching { adapter().itemCount > 0 }.getOrDefault(false) }
    }
}
