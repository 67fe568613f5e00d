/*
 * Checks the voting list and a voting's detail for users of house 1001. openList opens "Current
 * polls" and waits for three cards. scrollTo moves the RecyclerView and idles so the new rows are
 * bound. openDetail taps a card and waits for its theme. The tests cover the list texts and
 * statuses, the detail texts, saving a finished voting's PDF report to a viewer, the no-apartment
 * dialog that leads to the addresses, and the IIN dialog that leads through the IIN screen back to
 * the list.
 */
package me.brilalia.vote

import android.content.DialogInterface
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import me.brilalia.R
import me.brilalia.backend.userByPhone
import me.brilalia.apartments.list.ApartmentsFragment
import me.brilalia.login.iin.EnterIinFragment
import me.brilalia.vote.detail.VoteDetailFragment
import me.brilalia.vote.list.VoteListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

/** The voting list and a voting's detail. */
class VotingTest : VoteTestBase() {

    private fun openList() {
        openMenu("Current polls")
        waitUntil("the voting list") { screen() is VoteListFragment && view<RecyclerView>(R.id.voteListRecyclerView).adapter?.itemCount == 3 }
    }

    private fun scrollTo(position: Int) {
        view<RecyclerView>(R.id.voteListRecyclerView).scrollToPosition(position)
        // Idling lets the RecyclerView lay out and bind the rows that scrolled into view before
        // their texts are read.
        idle()
    }

    private fun openDetail(title: String) {
        tapText(title)
        waitUntil("the detail of $title") { screen() is VoteDetailFragment && view<TextView>(R.id.themeTextView).text == string(R.string.theme, title) }
    }

    @Test
    fun theListShowsTheHouseVotingsAndATapOpensTheDetail() {
        // The user owns only ap-1001-2, so the statuses below depend on that one apartment's
        // votes.
        signInWith(apartments = listOf("ap-1001-2"))
        openList()
        // The third card is below the first two: the user scrolls down to it.
        val texts = shownTexts() + scrollTo(2).let { shownTexts() }
        listOf(
            "House council, Abay 10", "Roof repair and courtyard lighting", "Choosing the cleaning company",
            "Owners' association", "Annual budget 2026", "Abay Avenue, 10",
            string(R.string.amount_of_questions, 3), string(R.string.amount_of_questions, 2),
        ).forEach { assertTrue("$it in $texts", it in texts) }
        // Only the voting that the user's apartment voted in says so; a finished one they missed does not.
        fun status(title: String) = rowWithText(view(R.id.voteListRecyclerView), title)!!
            .findViewById<TextView>(R.id.textStatus).text.toString()
        assertEquals(string(R.string.you_voted), status("Choosing the cleaning company"))
        assertEquals(string(R.string.vote_required), status("Annual budget 2026"))
        // A voting of another house must not be listed.
        assertFalse("a voting of another house", "Parking barrier" in texts)

        // Scrolls back so the first card is laid out again before tapText looks for it.
        scrollTo(0)
        openDetail("Roof repair and courtyard lighting")
        val detail = shownTexts()
        listOf(
            string(R.string.published_by, "House council, Abay 10"),
            string(R.string.address_field, "Abay Avenue, 10"),
            string(R.string.description, "The council proposes to repair the roof in spring and to put new lamps in the courtyard, paid from the repair fund."),
            string(R.string.publish_date, "01.12.2026 09:00"),
            string(R.string.expiration_date, "31.12.2030 18:00"),
        ).forEach { assertTrue("$it in $detail", it in detail) }
        // An open voting offers take_a_survey; no dialog appears, since the user has an apartment
        // in the house.
        assertEquals(string(R.string.take_a_survey), view<Button>(R.id.actionButton).text)
        assertEquals(null, dialog())
    }

    @Test
    fun aFinishedVotingsButtonSavesTheReportAndStartsThePdfViewer() {
        signInWith()
        openList()
        // The third card has to be scrolled into view before it can be tapped.
        scrollTo(2)
        openDetail("Annual budget 2026")
        assertEquals(string(R.string.open_in_pdf), view<Button>(R.id.actionButton).text)

        tap(R.id.actionButton)
        var started: Intent? = null
        // The intent is kept inside the wait because nextStartedActivity removes what it returns,
        // so a later call would not see it again.
        waitUntil("the viewer intent") { startedIntent()?.also { started = it } != null }
        assertEquals(Intent.ACTION_VIEW, started!!.action)
        assertEquals("application/pdf", started!!.type)
        assertEquals("content", started!!.data!!.scheme)
        val saved = File(activity.getExternalFilesDir(null), "vote_103.pdf")
        // ISO-8859-1 turns each byte into one character, so the "%PDF-" header of the binary file
        // can be matched.
        assertTrue(saved.readText(Charsets.ISO_8859_1).startsWith("%PDF-"))
        // The viewer gets a content URI that ends with the saved file's name.
        assertTrue(started!!.data.toString().endsWith("vote_103.pdf"))
    }

    @Test
    fun aUserWithoutAnApartmentInTheHouseIsOfferedTheAddresses() {
        // With no apartments, opening a voting gives the vote_apartments dialog.
        signInWith(apartments = emptyList())
        openList()
        openDetail("Choosing the cleaning company")
        waitUntil("the no-apartment dialog") { dialogMessage() == string(R.string.vote_apartments) }

        tapDialog(DialogInterface.BUTTON_POSITIVE)
        // The positive button leads to the address list.
        waitUntil("the addresses") { screen() is ApartmentsFragment }
    }

    @Test
    fun aUserWithoutAnIinGetsTheIinDialogAndReachesTheListAfterGivingIt() {
        // Without an IIN, opening the polls gives the IIN information dialog instead of the list.
        signInWith(iin = null)
        openMenu("Current polls")
        waitUntil("the IIN dialog") { dialogMessage() == string(R.string.iin_information_message) }

        tapDialog(DialogInterface.BUTTON_POSITIVE)
        waitUntil("the IIN screen") { screen() is EnterIinFragment }
        // Types the digits one at a time at the cursor, so the field's input handling sees each
        // character.
        val iin = view<EditText>(R.id.inputEditText)
        "900101300123".forEach { iin.text.insert(iin.selectionEnd, it.toString()) }
        tap(R.id.nextButton)
        waitUntil("the voting list") { screen() is VoteListFragment && view<RecyclerView>(R.id.voteListRecyclerView).adapter?.itemCount == 3 }
        // After next, the list loads and the server has the IIN stored on the user.
        assertEquals("900101300123", server.userByPhone(PHONE)!!.iin)
    }
}
