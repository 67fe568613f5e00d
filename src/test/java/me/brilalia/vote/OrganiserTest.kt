/*
 * Checks what an organiser sees: the active votings with their progress, and one voting's
 * dashboard. aResidentVotes casts a real vote through the app's use cases before the organiser
 * signs in, because it logs in as PHONE itself, and the 60% figure depends on that vote.
 * openProgress opens the menu entry. rows and objects then read the progress list and the
 * dashboard's object list. The other tests cover an organiser with only finished votings and a
 * resident who organises nothing, each with its own layout.
 */
package me.brilalia.vote

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import me.brilalia.R
import me.brilalia.apartments.api.ApartmentsApi
import me.brilalia.usecases.BindHouseUseCase
import me.brilalia.usecases.GetQuestionsUseCase
import me.brilalia.usecases.SendApartmentRoleUseCase
import me.brilalia.usecases.SendVoteCodeUseCase
import me.brilalia.usecases.SendVoteResultsUseCase
import me.brilalia.vote.dashboard.DashboardFragment
import me.brilalia.vote.progress.VotingProgressFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import java.io.File

/** An organiser's active votings with their progress, and a voting's dashboard. */
class OrganiserTest : VoteTestBase() {

    /** A resident of house 1001 votes "For" on every question of voting 101 for Apt. 1, through the app's use cases. */
    private fun aResidentVotes() = runBlocking {
        logIn(PHONE)
        BindHouseUseCase(api<ApartmentsApi>())(1001)
        SendApartmentRoleUseCase(RuntimeEnvironment.getApplication(), api())("ap-1001-1", "owner")
        // The questionnaire is fetched and changed locally: the first answer of each question is
        // selected, and the same objects are then sent with the results.
        val questionnaire = GetQuestionsUseCase(api())("101")
        questionnaire.questions.forEach { it.answers.first().selected = true }
        // The vote code is requested first, because smsCode(PHONE) below reads the code sent to
        // that phone.
        SendVoteCodeUseCase(api())("101")
        // A small file in filesDir is written and passed to the results call as the signature.
        val sign = File(RuntimeEnvironment.getApplication().filesDir, "sign.png").apply { writeBytes(byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47)) }
        // Every apartment in the questionnaire is marked selected, so the vote counts for all of
        // them.
        SendVoteResultsUseCase(api())("101", smsCode(PHONE), questionnaire.questions, questionnaire.apartments.map { it.copy(selected = true) }, sign)
    }

    private fun openProgress() = openMenu("Voting progress").also {
        waitUntil("the voting progress screen") { screen() is VotingProgressFragment }
    }

    private fun rows() = view<RecyclerView>(R.id.votingListRecyclerView)

    /**
     * Only the title texts of the object rows are kept, such as "Apt. 1".
     */
    private fun objects(): List<String> =
        views(view(R.id.objectsRecyclerView)).filterIsInstance<TextView>().filter { it.id == R.id.titleTextView }.map { it.text.toString() }.toList()

    @Test
    fun anOrganiserSeesTheActiveVotingsWithProgressThatReflectsTheVotesCast() {
        aResidentVotes()
        // The organiser signs in with no apartments and no house.
        signInWith(ORGANISER, apartments = emptyList(), houseExtraId = null)
        openProgress()
        waitUntil("two active votings") { rows().childCount == 2 }
        val texts = shownTexts()
        listOf(
            "Roof repair and courtyard lighting", "Choosing the cleaning company",
            string(R.string.questions, 3), string(R.string.questions, 2), "01.12.2026", "05.12.2026",
            string(R.string.dashboard_progress, 60.0), string(R.string.dashboard_progress, 20.0),
        ).forEach { assertTrue("$it in $texts", it in texts) }
        // A finished voting is left out of the active list.
        assertFalse("a finished voting", "Annual budget 2026" in texts)
        // The progress values are collected into a set, so their order in the list does not
        // matter. 60 and 20 match the percentage texts above.
        val bars = views(rows()).filterIsInstance<ProgressBar>().map { it.progress }.toSet()
        assertEquals(setOf(60, 20), bars)
        assertFalse(view<View>(R.id.notOrganizerLayout).isShown || view<View>(R.id.noActiveVotingLayout).isShown)
    }

    @Test
    fun aResidentWhoOrganisesNothingGetsTheNotOrganizerLayout() {
        // The default signInWith user is a resident who organises no voting.
        signInWith()
        openProgress()
        waitUntil("the not-organizer layout") { view<View>(R.id.notOrganizerLayout).isShown }
        assertTrue(string(R.string.not_organizer) in shownTexts())
        assertFalse(view<View>(R.id.votingListRecyclerView).isShown || view<View>(R.id.noActiveVotingLayout).isShown)
    }

    @Test
    fun anOrganiserWithOnlyFinishedVotingsGetsTheEmptyLayout() {
        // This phone organises only finished votings, so the empty layout shows instead of the
        // list.
        signInWith("+77070000002", apartments = emptyList(), houseExtraId = null)
        openProgress()
        waitUntil("the no-active-voting layout") { view<View>(R.id.noActiveVotingLayout).isShown }
        assertTrue(string(R.string.no_active_voting) in shownTexts())
        assertFalse(view<View>(R.id.notOrganizerLayout).isShown)
    }

    @Test
    fun theDashboardShowsProgressAndCountersFiltersByStatusAndSwitchesTabs() {
        aResidentVotes()
        signInWith(ORGANISER, apartments = emptyList(), houseExtraId = null)
        openProgress()
        waitUntil("two active votings") { rows().childCount == 2 }
        tapText("Roof repair and courtyard lighting")
        waitUntil("the dashboard") { screen() is DashboardFragment && view<TextView>(R.id.dashboardTitle).text == "Roof repair and courtyard lighting" }
        // The wait for the four apartments makes sure the dashboard has loaded before its counters
        // are read.
        waitUntil("the apartments") { objects().size == 4 }

        assertEquals("House council, Abay 10", view<TextView>(R.id.dashboardAuthor).text)
        assertEquals("01.12.2026 09:00", view<TextView>(R.id.dashboardDateOfPublication).text)
        assertEquals("31.12.2030 18:00", view<TextView>(R.id.dashboardDateOfEnd).text)
        assertEquals(string(R.string.dashboard_progress, 60.0), view<TextView>(R.id.dashboardVotingProgress).text)
        assertTrue(view<TextView>(R.id.dashboardTimeProgress).text.endsWith("%"))
        // All counts five objects: the four apartments and Office 1 from the second tab.
        mapOf(
            R.id.dashboardAllText to "5", R.id.dashboardVotedText to "2", R.id.dashboardVotedOnPaperText to "1",
            R.id.dashboardNoVotedText to "0", R.id.dashboardNoVoterText to "1", R.id.dashboardVotingRejectedText to "1",
        ).forEach { (id, count) -> assertEquals(count, view<TextView>(id).text) }
        assertEquals(listOf("Apt. 1", "Apt. 2", "Apt. 3", "Apt. 4"), objects())

        // Tapping a counter filters the objects. Apt. 1 is the apartment the resident voted for.
        tap(R.id.dashboardVoted)
        waitUntil("the voted apartments") { objects() == listOf("Apt. 1", "Apt. 3") }
        tap(R.id.dashboardNoVoter)
        waitUntil("the apartments without a voter") { objects() == listOf("Apt. 2") }

        // Tab 1 holds non-residential premises. The no-voter filter stays on, and none of those
        // premises lacks a voter.
        view<TabLayout>(R.id.placementType).getTabAt(1)!!.select()
        waitUntil("no non-residential premises without a voter") { objects().isEmpty() }
        tap(R.id.dashboardVotingRejected)
        waitUntil("the office that refused") { objects() == listOf("Office 1") }
    }
}
