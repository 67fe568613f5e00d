/*
 * Exercises a post's comment screen. The test opens it from a feed card, sends a comment and a
 * reply, likes comments and the post, deletes through the options sheet, then reopens the screen
 * and rotates the device to check what persists. row() scrolls each position into view before
 * reading it, because RecyclerView binds only the rows near the screen, and texts() builds on it
 * to read every comment in adapter order. Counts and positions carry over from step to step, so
 * each assertion depends on the steps before it.
 */
package me.brilalia.feed

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import me.brilalia.R
import me.brilalia.bottomsheets.OptionsBottomSheetDialog
import me.brilalia.feed.comments.CommentsFragment
import me.brilalia.main.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** A post's comments, sent, replied to, liked and deleted. */
class CommentsTest : FeedTestBase() {

    private fun comments(): RecyclerView = view(R.id.commentRecyclerView)

    /**
     * A view holder exists only once its row is bound. Scrolling first and waiting for the holder
     * makes any adapter position readable.
     */
    private fun row(position: Int): View {
        comments().scrollToPosition(position)
        waitUntil("comment $position") { comments().findViewHolderForAdapterPosition(position) != null }
        return comments().findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Walks every adapter position through row(), scrolling as it goes, so it reads comments that
     * are off screen too.
     */
    private fun texts(): List<String> = (0 until comments().adapter!!.itemCount).map { text(row(it), R.id.commentTextView) }

    /**
     * The send button is enabled only for non-blank text, so the text must be set before the tap.
     */
    private fun send(text: String) {
        view<EditText>(R.id.commentEditText).setText(text)
        tap(R.id.send)
    }

    @Test
    fun sendsRepliesLikesAndDeletesComments() {
        openFeed()
        tapIn(card("p-02"), R.id.commentsTextView)
        waitUntil("the post's comments") { screen() is CommentsFragment && comments().adapter!!.itemCount == 2 }
        val root = screen()!!.requireView()
        assertEquals("Daniyar Sadykov", text(root, R.id.authorTextView))
        assertEquals(item("p-02").content, text(root, R.id.descriptionTextView))
        assertEquals(listOf("They are mine, thank you!", "@Aigerim Nurlanovna Come by after six."), texts())
        // Another user's comment has no options button, while the user's own comment at row 2
        // shows one.
        assertEquals(View.GONE, row(0).findViewById<View>(R.id.moreButton).visibility)

        view<EditText>(R.id.commentEditText).setText("   ")
        assertFalse("a blank comment can't be sent", view<View>(R.id.send).isEnabled)
        send("Glad they were found")
        waitUntil("the new comment") { comments().adapter!!.itemCount == 3 }
        assertEquals("Glad they were found", text(row(2), R.id.commentTextView))
        assertEquals(View.VISIBLE, row(2).findViewById<View>(R.id.moreButton).visibility)

        // Replying to row 0 shows a bar quoting it. The sent reply gets an "@author " prefix and
        // lands at position 2, after the parent's existing reply and ahead of the user's own
        // comment, which moves to position 3.
        tapIn(row(0), R.id.replyTextView)
        waitUntil("the reply bar") { view<View>(R.id.replyLayout).visibility == View.VISIBLE }
        assertEquals("They are mine, thank you!", text(root, R.id.repliedComment))
        send("Mine too")
        waitUntil("the reply") { comments().adapter!!.itemCount == 4 }
        assertEquals("@Aigerim Nurlanovna Mine too", text(row(2), R.id.commentTextView))

        // Each tap toggles the like, 1 to 2 and back to 1, and the server's likedBy set follows
        // it.
        tapIn(row(0), R.id.likeTextView)
        waitUntil("the comment's like") { text(row(0), R.id.likeTextView) == "2" }
        assertTrue(me().id in item("p-02").comments[0].likedBy)
        tapIn(row(0), R.id.likeTextView)
        waitUntil("the comment's unlike") { text(row(0), R.id.likeTextView) == "1" }
        tapIn(row(1), R.id.likeTextView)
        waitUntil("the reply's like") { text(row(1), R.id.likeTextView) == "2" }

        // Row 2 is now the user's own reply. Its first option deletes it, which brings the list
        // back to three.
        tapIn(row(2), R.id.moreButton)
        waitUntil("the comment's options") { screen()!!.childFragmentManager.fragments.any { it is OptionsBottomSheetDialog && it.view != null } }
        val options = screen()!!.childFragmentManager.fragments.filterIsInstance<OptionsBottomSheetDialog>().single()
        val rows = options.requireView().findViewById<RecyclerView>(R.id.options)
        waitUntil("the delete option") { rows.findViewHolderForAdapterPosition(0) != null }
        check(rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick())
        waitUntil("the reply deleted") { comments().adapter!!.itemCount == 3 }
        assertEquals(listOf("They are mine, thank you!", "@Aigerim Nurlanovna Come by after six.", "Glad they were found"), texts())

        // Looking up likeTextView from the screen's root reaches the post's own counter, which
        // goes from 1 to 2.
        tapIn(root, R.id.likeTextView)
        waitUntil("the post's like") { text(root, R.id.likeTextView) == "2" }

        // Opened again, the post and its comments come back as they were left.
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("the feed") { screen() is MainFragment && runCatching { "p-02" in ids() }.getOrDefault(false) }
        // The feed reloads the card, whose comment count now includes the new comment.
        waitUntil("the reloaded count") { text(card("p-02"), R.id.commentsTextView) == "3" }
        tapIn(card("p-02"), R.id.commentsTextView)
        waitUntil("the comments again") { screen() is CommentsFragment && comments().adapter!!.itemCount == 3 }
        assertEquals("2", text(screen()!!.requireView(), R.id.likeTextView))
        // Per-row likes after the earlier toggles: row 0 liked and unliked stays at 1, the reply
        // at row 1 reached 2, and the user's own comment has none.
        assertEquals(listOf("1", "2", "0"), (0..2).map { text(row(it), R.id.likeTextView) })

        // A turned device closes a comment's options and keeps the comments.
        tapIn(row(2), R.id.moreButton)
        waitUntil("the comment's options") { screen()!!.childFragmentManager.fragments.any { it is OptionsBottomSheetDialog && it.view != null } }
        // Rotating must drop the options sheet while the three comments remain.
        rotate("the comments without the options") { screen() is CommentsFragment && comments().adapter!!.itemCount == 3 }
    }
}
