/*
 * Covers the actions a feed card offers from its options sheet, and post creation. Hiding and
 * complaining go through a chain of bottom sheets (action, category, comment, result), each
 * fetched with sheet<T>() and driven by a row or button. Each test then checks the server's feed
 * store for what was recorded. The post tests bind houses through BindHouseUseCase before the app
 * opens so the new-post screen has houses to offer, and they pass picked images straight to the
 * fragment's selection callback. A user lacking an IIN or an address is walked through the dialogs
 * that send them to add each.
 */
package me.brilalia.feed

import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import me.brilalia.R
import me.brilalia.apartments.api.ApartmentsApi
import me.brilalia.apartments.list.ApartmentsFragment
import me.brilalia.apartments.request.MembershipFragment
import me.brilalia.backend.feedStore
import me.brilalia.login.iin.EnterIinFragment
import me.brilalia.main.MainFragment
import me.brilalia.usecases.BindHouseUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

/** Feed actions: hide, complain, create a post. */
class FeedActionsTest : FeedTestBase() {

    @Test
    fun hidesAPostItsAuthorAndItsGroup() {
        openFeed()
        tapIn(card("p-01"), R.id.options)
        tapRow(sheet<ActionBottomSheetDialog>(), 0)
        // The count stays at ten, so another item fills the place of the hidden one.
        waitUntil("the feed without the post") { "p-01" !in ids() && adapter().itemCount == 10 }

        tapIn(card("p-02"), R.id.options)
        tapRow(sheet<ActionBottomSheetDialog>(), 1)
        waitUntil("the feed without Daniyar's posts") { "p-02" !in ids() && adapter().itemCount == 10 }
        // Hiding the author also removes the other post by that author.
        assertFalse("p-04" in ids())

        tapIn(card("p-03"), R.id.options)
        tapRow(sheet<ActionBottomSheetDialog>(), 2)
        waitUntil("the feed without the Dostyk Avenue, 5 group") { "p-03" !in ids() }
        assertTrue(adapter().items.none { it.nameOfFeed == "Dostyk Avenue, 5" })
        // getValue throws if the user has no hides entry. Hides are kept per user in three
        // separate sets, one for posts, one for authors and one for groups.
        val hides = server.feedStore.hides.getValue(me().id)
        assertEquals(setOf("p-01"), hides.feeds)
        assertEquals(setOf("resident-2"), hides.authors)
        assertEquals(setOf("Dostyk Avenue, 5"), hides.topics)
    }

    @Test
    fun complainsAboutAPostAndAboutAnAuthor() {
        openFeed()
        tapIn(card("p-01"), R.id.options)
        // Row 3 complains about the post and leads to the category sheet, which holds four
        // categories.
        tapRow(sheet<ActionBottomSheetDialog>(), 3)
        val categories = sheet<ComplainBottomSheetDialog>()
        val rows = categories.requireView().findViewById<RecyclerView>(R.id.filterItems)
        waitUntil("the complaint categories") { rows.adapter!!.itemCount == 4 }
        tapRow(categories, 0)

        var comment = sheet<CommentBottomSheetDialog>()
        val field = comment.requireView().findViewById<EditText>(R.id.commentEditText)
        val send = comment.requireView().findViewById<View>(R.id.sendButton)
        field.setText("abc")
        // A three-character comment leaves the send button disabled. The longer text enables it.
        assertFalse("a comment of 3 characters is refused", send.isEnabled)
        field.setText("Advertising of a shop")
        assertTrue(send.performClick())
        var result = sheet<ResultBottomSheetDialog>()
        assertEquals(activity.getString(R.string.complain_successful), text(result.requireView(), R.id.text))
        check(result.requireView().findViewById<View>(R.id.nextButton).performClick())
        val complaint = server.feedStore.complaints.single()
        // The complaint records the post id, that it is about the feed item, the first category's
        // id and the typed text.
        assertEquals(listOf("p-01", "feed", "fc-1", "Advertising of a shop"), listOf(complaint.feedId, complaint.about, complaint.category, complaint.text))

        tapIn(card("p-02"), R.id.options)
        // Row 4 complains about the author and goes straight to the comment sheet, with no
        // category step.
        tapRow(sheet<ActionBottomSheetDialog>(), 4)
        comment = sheet()
        comment.requireView().findViewById<EditText>(R.id.commentEditText).setText("Rude answers to neighbours")
        check(comment.requireView().findViewById<View>(R.id.sendButton).performClick())
        result = sheet()
        assertEquals(activity.getString(R.string.complain_successful), text(result.requireView(), R.id.text))
        assertEquals("author", server.feedStore.complaints.last().about)
    }

    @Test
    fun aComplaintTheStandInRefusesShowsTheErrorSheet() {
        openFeed()
        tapIn(card("p-04"), R.id.options)
        tapRow(sheet<ActionBottomSheetDialog>(), 4)
        val comment = sheet<CommentBottomSheetDialog>()
        // The post is removed after the comment sheet opens, so the server rejects the complaint.
        // The result sheet then shows the error text and nothing is stored.
        server.feedStore.items.removeAll { it.id == "p-04" }
        comment.requireView().findViewById<EditText>(R.id.commentEditText).setText("Rude answers to neighbours")
        check(comment.requireView().findViewById<View>(R.id.sendButton).performClick())
        val result = sheet<ResultBottomSheetDialog>()
        assertEquals(activity.getString(R.string.complain_error), text(result.requireView(), R.id.text))
        assertTrue(server.feedStore.complaints.isEmpty())
    }

    @Test
    fun aTurnedDeviceClosesEachSheetOverTheFeed() {
        openFeed()
        val feedShown = { adapter().itemCount > 0 }
        tapIn(card("p-01"), R.id.options)
        sheet<ActionBottomSheetDialog>()
        rotate("the feed without a sheet", feedShown)
        tapIn(card("p-01"), R.id.options)
        tapRow(sheet<ActionBottomSheetDialog>(), 3)
        sheet<ComplainBottomSheetDialog>()
        rotate("the feed without a sheet", feedShown)
        tapIn(card("p-02"), R.id.options)
        tapRow(sheet<ActionBottomSheetDialog>(), 4)
        sheet<CommentBottomSheetDialog>()
        rotate("the feed without a sheet", feedShown)
        tapIn(card("p-02"), R.id.options)
        tapRow(sheet<ActionBottomSheetDialog>(), 4)
        val comment = sheet<CommentBottomSheetDialog>()
        comment.requireView().findViewById<EditText>(R.id.commentEditText).setText("Rude answers to neighbours")
        check(comment.requireView().findViewById<View>(R.id.sendButton).performClick())
        sheet<ResultBottomSheetDialog>()
        rotate("the feed without a sheet", feedShown)
    }

    @Test
    fun createsAPostWithTwoPhotos() {
        withIin()
        logIn()
        runBlocking {
            // Binds two houses for the user before the app starts, so the post screen has a choice
            // of houses.
            BindHouseUseCase(api<ApartmentsApi>())(1001)
            BindHouseUseCase(api<ApartmentsApi>())(1003)
        }
        openApp()
        waitUntil("the feed") { adapter().itemCount > 0 }
        check(feed().requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.create, 0))
        waitUntil("the new post screen") { screen() is CreatePostFragment }
        val spinner = view<Spinner>(R.id.apartmentsSpinner)
        // The spinner fills asynchronously with the user's houses in the order they were bound.
        waitUntil("the user's houses") { spinner.adapter.count == 2 }
        assertEquals(listOf("Abay Avenue, 10", "Dostyk Avenue, 5"), (0 until 2).map { spinner.adapter.getItem(it) })
        spinner.setSelection(1)
        view<EditText>(R.id.textEditText).setText("Who has a ladder to lend?")

        tap(R.id.initAddImage)
        // The image picker opens only after the permission answer, so the grant must come first.
        answerPermissions(granted = true)
        val create = screen() as CreatePostFragment
        waitUntil("the image picker") { create.childFragmentManager.fragments.any { it is com.kroegerama.imgpicker.BottomSheetImagePicker } }
        // The picker hands back the two photos the user picked.
        create.onImagesSelected(listOf(photo("first"), photo("second")), null)
        waitUntil("two photos") { view<RecyclerView>(R.id.imagesRecyclerView).adapter!!.itemCount == 2 }

        check(view<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.createPost, 0))
        waitUntil("the feed with the new post") {
            // The store grows from 14 to 15 items, and the feed's first card must be the newest
            // stored item.
            screen() is MainFragment && server.feedStore.items.size == 15 && ids().firstOrNull() == server.feedStore.items.last().id
        }
        val post = adapter().items.first()
        assertEquals("Who has a ladder to lend?", post.content)
        assertEquals("Dostyk Avenue, 5", post.nameOfFeed)
        val stored = server.feedStore.items.last()
        // Spinner position 1 is the second house bound, 1003, so the post is stored under that
        // house.
        assertEquals("house-1003", stored.houseId)
        assertEquals(2, stored.fileUrls.size)
        stored.fileUrls.forEachIndexed { i, path ->
            assertTrue(post.filesUrl[i].endsWith(path))
            assertTrue(server.files.getValue(path).second.isNotEmpty())
        }
        assertEquals(2, card(post.id!!).findViewById<RecyclerView>(R.id.feedImagesRecyclerView).adapter!!.itemCount)
    }

    @Test
    fun aUserWithoutIinOrAddressIsLedToAddThemBeforeAPost() {
        // This user has no IIN and no address, so creating a post first asks for the IIN, then
        // opens the post screen, which asks for an address.
        openFeed()
        check(feed().requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.create, 0))
        waitUntil("the IIN dialog") { latestDialog().isShowing && latestDialog().findViewById<android.widget.TextView>(android.R.id.message)?.text == activity.getString(R.string.iin_information_message) }
        check((latestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick())
        waitUntil("the IIN screen") { screen() is EnterIinFragment }
        view<View>(R.id.enterIinEditText).findViewById<EditText>(R.id.inputEditText).setText("900101300123")
        tap(R.id.nextButton)
        waitUntil("the new post screen") { screen() is CreatePostFragment }
        waitUntil("the no-address dialog") { latestDialog().isShowing && latestDialog().findViewById<android.widget.TextView>(android.R.id.message)?.text == activity.getString(R.string.feed_apartments) }
        check((latestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick())
        waitUntil("the addresses") { screen() is ApartmentsFragment || screen() is MembershipFragment }
        // The IIN entered on the way is saved to the user.
        assertEquals("900101300123", me().iin)
    }

    /**
     * Writes a blank 64×48 PNG into the cache directory with javax ImageIO and returns its file
     * Uri for the picker callback.
     */
    private fun photo(name: String): Uri {
        val file = File(activity.cacheDir, "$name.png")
        val image = java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB)
        javax.imageio.ImageIO.write(image, "png", file)
        return Uri.fromFile(file)
    }
}
