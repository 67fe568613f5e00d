/*
 * Takes a voting from the list through the question pager, the summary dialog, the apartment
 * choice and the signing screen to the SMS code dialog, then checks what the in-process server
 * recorded. openVoting reaches the first question, answer and next step through the pages, and
 * reachSigning runs voting 101's three questions to the signing screen. draw sends synthetic
 * strokes to DrawingView, codeDialog and enterCode work the VoteConfirmationDialog, and smsCount
 * counts SMS lines in the shared log. The helpers look views up on whatever screen is current, so
 * they must be called in the order the screens appear.
 */
package me.brilalia.vote

import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import me.brilalia.R
import me.brilalia.backend.voteStore
import me.brilalia.views.DrawingView
import me.brilalia.views.EnterCodeView
import me.brilalia.vote.detail.VoteDetailFragment
import me.brilalia.vote.list.VoteListFragment
import me.brilalia.vote.sign.VoteConfirmationDialog
import me.brilalia.vote.sign.VoteSignFragment
import me.brilalia.vote.vote.VoteFragment
import me.brilalia.vote.vote.VotePagerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Answering a voting's questions, choosing the apartments, signing and confirming with the code. */
class VoteSigningTest : VoteTestBase() {

    private fun openVoting(title: String) {
        signInWith()
        openMenu("Current polls")
        // Waiting for all three cards ensures the list has loaded before tapText looks for the
        // title.
        waitUntil("the voting list") { screen() is VoteListFragment && view<RecyclerView>(R.id.voteListRecyclerView).adapter?.itemCount == 3 }
        tapText(title)
        // The theme text is compared with the formatted title, so the detail of another voting
        // does not end the wait.
        waitUntil("the detail") { screen() is VoteDetailFragment && view<TextView>(R.id.themeTextView).text == string(R.string.theme, title) }
        tap(R.id.actionButton)
        waitUntil("the questions") { screen() is VoteFragment && view<ViewPager>(R.id.questionsViewPager).adapter!!.count > 0 }
    }

    /** Taps an answer on the page the pager shows. */
    private fun answer(text: String) {
        val pager = view<ViewPager>(R.id.questionsViewPager)
        // The question's name comes from the adapter item at the current position, because the
        // pager keeps neighbouring pages attached and an answer such as "For" can appear on
        // several of them.
        val question = (pager.adapter as VotePagerAdapter).items[pager.currentItem].name
        waitUntil("the answer $text") {
            // The parent of the question TextView is taken as the page root; the wait ends once
            // that page also shows the answer.
            views(pager).filterIsInstance<TextView>().any { it.id == R.id.questionTextView && it.text == question && textView(text, it.parent as View) != null }
        }
        val page = views(pager).filterIsInstance<TextView>().first { it.id == R.id.questionTextView && it.text == question }.parent as View
        // Limiting tapText to this page keeps it from tapping the same answer text on a
        // neighbouring page.
        tapText(text, page)
        idle()
    }

    private fun next() {
        tap(R.id.nextButton)
        idle()
    }

    /**
     * Finds the checkbox by its label in placementsLayout; first throws if no checkbox has that
     * label.
     */
    private fun apartment(name: String): CheckBox = views(view(R.id.placementsLayout)).filterIsInstance<CheckBox>().first { it.text == name }

    /** Answers the three questions of voting 101, confirms the summary and picks both apartments. */
    private fun reachSigning() {
        openVoting("Roof repair and courtyard lighting")
        answer("For"); next()
        answer("Against"); next()
        answer("For"); next()
        // The summary lists each question with its answer and starts with the first question, so
        // its prefix marks it.
        waitUntil("the summary") { dialogMessage()?.startsWith("Вопрос 1") == true }
        tapDialog(DialogInterface.BUTTON_POSITIVE)
        waitUntil("the apartments") { view<View>(R.id.apartmentsLayout).isShown }
        // Select-all checks both apartments, so a vote goes to each of them.
        tap(R.id.allSelectCheckBox)
        idle()
        next()
        waitUntil("the signing screen") { screen() is VoteSignFragment }
    }

    private fun draw(strokes: Int) {
        val drawing = view<DrawingView>(R.id.drawing)
        // Each stroke is one down, move, up gesture from x 20 to x 120 on row y = 40 + 30 ×
        // stroke. Stroke 0 runs at y 40 and stroke 1 at y 70. All events share one down and event
        // time.
        repeat(strokes) { stroke ->
            val time = SystemClock.uptimeMillis()
            listOf(MotionEvent.ACTION_DOWN to 20f, MotionEvent.ACTION_MOVE to 80f, MotionEvent.ACTION_UP to 120f).forEach { (action, x) ->
                drawing.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, 40f + 30 * stroke, 0))
            }
        }
    }

    /**
     * Only a dialog that is showing counts, so a dismissed confirmation fragment still held by the
     * fragment manager is ignored.
     */
    private fun codeDialog(): VoteConfirmationDialog? =
        activity.supportFragmentManager.fragments.filterIsInstance<VoteConfirmationDialog>().firstOrNull { it.dialog?.isShowing == true }

    private fun enterCode(code: String) {
        val dialog = codeDialog()!!.requireDialog()
        // Sets the code on the EnterCodeView directly instead of typing it, then presses confirm.
        dialog.findViewById<EnterCodeView>(R.id.codeEditText).code = code
        assertTrue(dialog.findViewById<Button>(R.id.confirmButton).performClick())
    }

    /**
     * Counts how often the send line for this number appears in the shared log, which gives the
     * number of SMS sent there.
     */
    private fun smsCount() = Regex("SMS to 77011234567: ").findAll(log.toString()).count()

    @Test
    fun answeringEveryQuestionShowsTheSummaryThenTheApartmentsAndConfirmOpensSigning() {
        openVoting("Roof repair and courtyard lighting")
        // The progress label shows the page number and the total, 1 of 3 here.
        assertEquals(string(R.string.vote_number_of_, 1, 3), view<TextView>(R.id.progressTextView).text)
        answer("For"); next()
        assertEquals(string(R.string.vote_number_of_, 2, 3), view<TextView>(R.id.progressTextView).text)
        answer("Against"); next()
        // On the last question, the next button takes the to_vote label.
        assertEquals(string(R.string.to_vote), view<Button>(R.id.nextButton).text)
        answer("Abstain"); next()

        waitUntil("the summary") { dialog() != null }
        // The summary lists the questions in order, each with its chosen answer, separated by
        // blank lines.
        assertEquals(
            "Вопрос 1: Repair the roof in spring?\nВаш ответ: For\n\n" +
                "Вопрос 2: Put new lamps in the courtyard?\nВаш ответ: Against\n\n" +
                "Вопрос 3: Pay from the repair fund?\nВаш ответ: Abstain",
            dialogMessage()!!.trim(),
        )
        tapDialog(DialogInterface.BUTTON_POSITIVE)
        waitUntil("the apartments") { view<View>(R.id.apartmentsLayout).isShown }
        // Neither apartment is checked before the user chooses.
        assertFalse(apartment("Apt. 1").isChecked || apartment("Apt. 2").isChecked)
        tap(R.id.allSelectCheckBox)
        idle()
        assertTrue(apartment("Apt. 1").isChecked && apartment("Apt. 2").isChecked)

        // Back to the questions: the last one's place and the vote label come back with them.
        tap(R.id.previousButton)
        // Going back from the apartments returns to question 3, not to question 1.
        assertEquals(string(R.string.vote_number_of_, 3, 3), view<TextView>(R.id.progressTextView).text)
        assertEquals(string(R.string.to_vote), view<Button>(R.id.nextButton).text)
        // Moving forward again shows the summary again instead of jumping to the apartments.
        next()
        waitUntil("the summary again") { dialog() != null }
        tapDialog(DialogInterface.BUTTON_POSITIVE)
        waitUntil("the apartments again") { view<View>(R.id.apartmentsLayout).isShown }

        next()
        waitUntil("the signing screen") { screen() is VoteSignFragment }
    }

    @Test
    fun aSkippedQuestionGivesTheUnansweredDialogAVotedApartmentIsDisabledAndNoneChosenIsRefused() {
        openVoting("Choosing the cleaning company")
        answer("Clean Home"); next()
        // Pressing next without answering the second and last question brings up the unanswered
        // dialog, which names that question's number.
        next()
        waitUntil("the unanswered dialog") { dialogMessage() == "Вы не ответили на вопросы №2" }
        tapDialog(DialogInterface.BUTTON_POSITIVE)

        // The pager is still on question 2, so this answer fills the gap and next then gives the
        // summary.
        answer("Tue and Fri"); next()
        waitUntil("the summary") { dialogMessage()?.startsWith("Вопрос 1") == true }
        tapDialog(DialogInterface.BUTTON_POSITIVE)
        waitUntil("the apartments") { view<View>(R.id.apartmentsLayout).isShown }
        assertTrue(apartment("Apt. 1").isEnabled)
        // Apt. 2 has already voted in this voting, so its box is disabled and the voter's name is
        // shown.
        assertFalse(apartment("Apt. 2").isEnabled)
        assertTrue(string(R.string.voted_by, "Petrov Petr") in shownTexts())

        next()
        // With no apartment chosen, next gives the select_vote_apart dialog and stays on the
        // questions.
        waitUntil("the no-apartment dialog") { dialogMessage() == string(R.string.select_vote_apart) }
        assertTrue(screen() is VoteFragment)
    }

    @Test
    fun signingWithTheSentCodeRecordsTheAnswersPerApartmentAndTheVotingShowsAsVoted() {
        reachSigning()
        draw(2)
        // Two strokes are enough for confirm to open the code dialog; the next test shows a single
        // stroke being refused.
        tap(R.id.confirmButton)
        waitUntil("the code dialog") { codeDialog() != null }
        // A turned device closes the code dialog over the signing screen; confirming asks again.
        rotate("the signing screen without the dialog") { screen() is VoteSignFragment }
        // Draws again on the recreated screen before confirming.
        draw(2)
        tap(R.id.confirmButton)
        waitUntil("the code dialog") { codeDialog() != null }
        // smsCode reads the code sent to the phone, so the right code is entered.
        enterCode(smsCode(PHONE))

        // The voted detail's action button turns into the PDF one.
        waitUntil("the detail again, voted") { screen() is VoteDetailFragment && view<Button>(R.id.actionButton).text == string(R.string.open_in_pdf) }
        val results = server.voteStore.results.filter { it.questionnaireId == "101" && it.status == "Voted" && it.phoneNumber == "77011234567" }
        // One result is recorded for each chosen apartment, in checkbox order.
        assertEquals(listOf("ap-1001-1", "ap-1001-2"), results.map { it.apartmentId })
        // Each question id maps to the chosen answer id. For, Against, For gave the first, second
        // and first answer of questions 1 to 3.
        val answers = mapOf("q-101-1" to listOf("a-101-1-1"), "q-101-2" to listOf("a-101-2-2"), "q-101-3" to listOf("a-101-3-1"))
        results.forEach { assertEquals(answers, it.answers) }
        val sign = server.files[results.first().signImage]!!
        assertEquals("image/png", sign.first)
        // The stored signature is PNG data: 0x89 is the first byte of the PNG file signature.
        assertEquals(0x89.toByte(), sign.second[0])
    }

    @Test
    fun noSignatureIsRefusedAWrongCodeIsRefusedAndAResentCodeAfterTheCountdownIsAccepted() {
        reachSigning()
        // A single stroke is refused with the please_sign dialog.
        draw(1)
        tap(R.id.confirmButton)
        waitUntil("the sign-please dialog") { dialogMessage() == string(R.string.please_sign) }
        tapDialog(DialogInterface.BUTTON_POSITIVE)

        // A second single stroke on top of the first lets confirm through.
        draw(1)
        tap(R.id.confirmButton)
        waitUntil("the code dialog") { codeDialog() != null }
        val sent = smsCode(PHONE)
        // Chooses a code that is certain to differ from the one sent.
        enterCode(if (sent == "0000") "1111" else "0000")
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "Неверный код" }
        assertTrue(screen() is VoteSignFragment)
        // A wrong code leaves the signing screen open and records nothing for this phone.
        assertTrue(server.voteStore.results.none { it.phoneNumber == "77011234567" })

        // Confirming again reopens the code dialog without drawing again.
        tap(R.id.confirmButton)
        waitUntil("the code dialog again") { codeDialog() != null }
        val dialog = codeDialog()!!.requireDialog()
        val resend = dialog.findViewById<TextView>(R.id.resendCodeTextView)
        // The resend timer is shown first, while the countdown runs.
        assertTrue(dialog.findViewById<View>(R.id.resendTimerTextView).isShown)
        val before = smsCount()
        // Runs 121 seconds of main-looper time, so the countdown ends without waiting in real
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121))
        assertEquals(string(R.string.resend_code), resend.text)
        assertTrue(resend.performClick())
        // One tap on resend sends exactly one more SMS.
        waitUntil("a new code") { smsCount() == before + 1 }

        // The newly sent code is accepted.
        enterCode(smsCode(PHONE))
        waitUntil("the detail again, voted") { screen() is VoteDetailFragment && view<Button>(R.id.actionButton).text == string(R.string.open_in_pdf) }
        assertEquals(2, server.voteStore.results.count { it.phoneNumber == "77011234567" })
    }
}
