/*
 * Tests request chats from both the resident's and the staff's side against the server's request
 * store. Requests are made with newRequest; then the resident or staff signs in and opens a chat
 * from the list. After each message reaches the server, the tests call push(), which hands a chat
 * notification to the messaging service, before waiting for the bubble. progressStep reads the
 * progress bar's step from line colours. comment() fills and sends the dialog that completing,
 * rejecting, cancelling and rating share.
 */
package me.brilalia.requests

import android.Manifest
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.RemoteMessage
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.kroegerama.imgpicker.BottomSheetImagePicker
import kotlinx.coroutines.runBlocking
import me.brilalia.R
import me.brilalia.backend.requestStore
import me.brilalia.common.FullscreenFragment
import me.brilalia.firebase.service.FirebaseNotificationService
import me.brilalia.requests.chat.RequestChatFragment
import me.brilalia.usecases.CompleteRequestUseCase
import me.brilalia.usecases.TakeRequestToWorkUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The chat of a request, its handling by the company's staff, cancelling and rating. */
class RequestChatTest : RequestsTestBase() {

    /**
     * Casts the current screen, so this throws ClassCastException if any other screen is showing.
     */
    private fun chat() = screen() as RequestChatFragment

    private fun messages() = rows(view(R.id.messagesRecyclerView))

    private fun shown(id: Int) = view<View>(id).isShown

    /** Taps the card of request [number] in the shown list and waits for its chat. */
    private fun openChat(number: String) {
        // Card titles start with the formatted request number string.
        val title = string(R.string.number_of_request, number)
        waitUntil("the card of $number") { rows(view(R.id.requestsRecyclerView)).any { it.startsWith(title) } }
        val list = view<RecyclerView>(R.id.requestsRecyclerView)
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.text().startsWith(title) }.performClick()
        // A non-empty message list, which holds at least the pinned summary, marks the chat as
        // loaded.
        waitUntil("the chat of $number") { screen() is RequestChatFragment && messages().isNotEmpty() }
    }

    /** The step the progress bar shows: the number of its lines in the accent colour. */
    private fun progressStep(): Int {
        // Compares each line's ColorDrawable colour with the accent colour; a line with any other
        // drawable type counts as not lit.
        val accent = ContextCompat.getColor(activity, R.color.accent)
        // Counts the lit lines: 0 before work, 1 once taken to work, 2 when done and 3 after
        // rating, as the tests assert.
        return listOf(R.id.progressLineOne, R.id.progressLineTwo, R.id.progressLineThree, R.id.progressLineFour)
            .count { (view<View>(it).background as? ColorDrawable)?.color == accent }
    }

    /** The chat push the backend sends after a message, handed to the app's messaging service. */
    private fun push(chatId: String) = Robolectric.buildService(FirebaseNotificationService::class.java).create().get()
        .onMessageReceived(RemoteMessage(mapOf("notificationType" to "chatMessage", "chatId" to chatId, "isMyMessage" to "true")))

    private fun comment(text: String) {
        // Reads the shown dialog again for each view: the comment field and then its send button.
        dialog()!!.findViewById<EditText>(R.id.commentEditText).setText(text)
        dialog()!!.findViewById<View>(R.id.sendButton).performClick()
        // idle lets the send finish before the caller asserts.
        idle()
    }

    @Test
    fun textAndPhotoShowAsBubblesUnderThePinnedSummary() {
        resident()
        val chatId = newRequest("rc-1", "rc-11", "Water under the sink").chatId
        openRequests()
        openChat("1")
        assertEquals("Place: Apartment", view<TextView>(R.id.pinnedMessageTextView).text.toString())
        assertTrue(messages().toString(), messages()[0].startsWith("Place: Apartment") && messages()[1].startsWith("Water under the sink"))
        waitUntil("the first step") { progressStep() == 0 }

        view<EditText>(R.id.messageEditText).setText("Any news?")
        // While text is typed, the photo button is hidden.
        assertFalse(shown(R.id.photoButton))
        tap(R.id.sendButton)
        // Waits for the message to reach the server's store, then pushes so the chat reloads.
        waitUntil("the message at the backend") { server.requestStore.requests.single().messages.any { it.text == "Any news?" } }
        push(chatId)
        waitUntil("the text bubble") { messages().any { it.startsWith("Any news?") } }

        tap(R.id.photoButton)
        idle()
        // Without the camera and storage permissions, the tap opens no picker.
        assertTrue("no picker without the permissions", chat().childFragmentManager.fragments.none { it is BottomSheetImagePicker })
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tap(R.id.photoButton)
        waitUntil("the picker") { chat().childFragmentManager.fragments.any { it is BottomSheetImagePicker } }
        val photo = File(activity.cacheDir, "leak.png")
        // Writes an 8 by 8 PNG to the cache folder to serve as the picked image.
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Calls the picker callback directly with the file Uri and a null tag, as if the image had
        // been chosen in the picker.
        chat().onImagesSelected(listOf(Uri.fromFile(photo)), null)
        // The photo is sent as a message of type img.
        waitUntil("the photo at the backend") { server.requestStore.requests.single().messages.any { it.messageType == "img" } }
        push(chatId)
        val list = view<RecyclerView>(R.id.messagesRecyclerView)
        // Photo bubbles are recognised by their myImageView child.
        waitUntil("the photo bubble") { (0 until list.childCount).any { list.getChildAt(it).findViewById<View>(R.id.myImageView) != null } }
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<View>(R.id.myImageView) != null }
            .findViewById<View>(R.id.myMessageLayout).performClick()
        // Tapping the photo bubble opens the full-screen view.
        waitUntil("the photo full screen") { screen() is FullscreenFragment }
    }

    @Test
    fun staffTakeAssignCompleteAndRejectAndTheResidentSeesIt() {
        resident()
        newRequest("rc-1", "rc-11", "Water under the sink")
        newRequest("rc-3", "rc-31", "Bins are full")
        staff()
        openRequests()
        waitUntil("the selector") { view<TabLayout>(R.id.fromOrganizationTab).tabCount == 2 }
        // Waits for pending calls before switching to the tab at index 1, so the list there is
        // loaded.
        waitForCalls()
        view<TabLayout>(R.id.fromOrganizationTab).getTabAt(1)!!.select()
        openChat("1")
        waitUntil("the staff's buttons") { shown(R.id.takeToWorkButton) && shown(R.id.assignExecutorButton) && shown(R.id.rejectButton) }
        // Staff get the take, assign and reject buttons but no cancel button.
        assertFalse(shown(R.id.cancelButton))

        tap(R.id.takeToWorkButton)
        // Taking to work replaces the take button with complete and moves the progress bar to step
        // 1.
        waitUntil("work") { messages().any { it.startsWith("The request is taken to work") } && shown(R.id.completeButton) && !shown(R.id.takeToWorkButton) }
        assertEquals(1, progressStep())

        tap(R.id.assignExecutorButton)
        // The dialog lists two radio options, and the test picks the one at index 1.
        waitUntil("the executors") { dialog()?.findViewById<RadioGroup>(R.id.optionsRadioGroup)?.childCount == 2 }
        val options = dialog()!!.findViewById<RadioGroup>(R.id.optionsRadioGroup)
        assertEquals("Aigerim Bekova", (options.getChildAt(1) as RadioButton).text)
        (options.getChildAt(1) as RadioButton).performClick()
        press(AlertDialog.BUTTON_POSITIVE)
        waitUntil("the executor") { messages().any { it.startsWith("Executor: Aigerim Bekova") } && shown(R.id.reassignExecutorButton) }

        tap(R.id.completeButton)
        assertEquals(string(R.string.complete_title), dialog()!!.findViewById<TextView>(R.id.titleTextView).text)
        comment("ok")
        // A two-character comment is refused: the dialog stays open and the server still has
        // status work.
        assertTrue("a comment of 2 characters is refused", dialog()?.isShowing == true)
        assertEquals("work", server.requestStore.requests[0].status)
        comment("Pipe replaced")
        // Completing posts the comment in the message and offers the retake button.
        waitUntil("executed") { messages().any { it.startsWith("The work is done: Pipe replaced") } && shown(R.id.retakeToWorkButton) }
        assertEquals(null, dialog())

        activity.onBackPressedDispatcher.onBackPressed()
        openChat("2")
        waitUntil("the reject button") { shown(R.id.rejectButton) }
        tap(R.id.rejectButton)
        comment("Not our area")
        // Rejecting hides the message bar.
        waitUntil("rejected") { messages().any { it.startsWith("The request is rejected: Not our area") } && !shown(R.id.sendLayout) }

        // Signs in again as the resident, so the same two requests are seen from that side.
        logIn()
        openRequests(pressBeta = false)
        waitUntil("the resident's cards") { rows(view(R.id.requestsRecyclerView)).size == 2 }
        val cards = rows(view(R.id.requestsRecyclerView))
        // The executed card shows the executor who was assigned.
        assertTrue(cards.toString(), cards.any { it.contains(string(R.string.status_executed)) && it.contains("Aigerim Bekova") })
        openChat("2")
        waitUntil("the rejection in the resident's chat") { messages().any { it.startsWith("The request is rejected: Not our area") } && !shown(R.id.sendLayout) }
    }

    @Test
    fun cancellingMyRequestHidesTheMessageBar() {
        resident()
        newRequest("rc-2", "rc-21", "No power in the flat")
        openRequests()
        openChat("1")
        waitUntil("the cancel button") { shown(R.id.cancelButton) }
        tap(R.id.cancelButton)
        assertEquals(string(R.string.cancel_title), dialog()!!.findViewById<TextView>(R.id.titleTextView).text)
        comment("Fixed it myself")
        waitUntil("cancelled") { messages().any { it.startsWith("The request is canceled: Fixed it myself") } && !shown(R.id.sendLayout) }
        assertFalse(shown(R.id.cancelButton))
        assertEquals("canceled", server.requestStore.requests.single().status)
    }

    @Test
    fun aDoneRequestAsksForARatingAndTheChatShowsIt() {
        resident()
        val chatId = newRequest("rc-1", "rc-12", "The drain is blocked").chatId
        staff()
        // Staff take and complete the request through the use cases directly, so the resident's
        // chat opens at the done step.
        runBlocking {
            TakeRequestToWorkUseCase(api())(chatId)
            CompleteRequestUseCase(api())(chatId, "Drain cleaned")
        }
        logIn()
        openRequests()
        openChat("1")
        // Opening a done request shows the rating dialog without any tap.
        waitUntil("the rating dialog") { dialog()?.findViewById<SimpleRatingBar>(R.id.ratingBar) != null }
        assertEquals(2, progressStep())
        // The rating is set on the bar before comment() sends it, so both go out together.
        dialog()!!.findViewById<SimpleRatingBar>(R.id.ratingBar).rating = 4f
        comment("Quick and clean")

        val list = view<RecyclerView>(R.id.messagesRecyclerView)
        waitUntil("the rating bubble") { (0 until list.childCount).any { list.getChildAt(it).findViewById<SimpleRatingBar>(R.id.myRatingBar)?.rating == 4f } }
        waitUntil("completed") { progressStep() == 3 && !shown(R.id.sendLayout) }
        // Rating sets the status to completed, and the comment is stored as the last message.
        assertEquals(listOf("completed", "Quick and clean"), server.requestStore.requests.single().let { listOf(it.status, it.messages.last().text) })
    }
}
