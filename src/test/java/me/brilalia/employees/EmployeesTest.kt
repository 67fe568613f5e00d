/*
 * Tests the owner's staff screens: the list of companies, the staff of one company, and removing a
 * person with a reason through bottom sheets. ownerWithAnInvitedEmployee prepares the data through
 * use cases, then opens the screens and waits for four staff rows. The reason and result sheets
 * are found as the newest child fragment of the current screen. Removal outcomes are checked
 * against the server's invitation store and the staff list reloaded on screen.
 */
package me.brilalia.employees

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import me.brilalia.R
import me.brilalia.api.LoginApi
import me.brilalia.apartments.AddressesTest
import me.brilalia.backend.invitationStore
import me.brilalia.bottomsheets.ReasonBottomSheetDialog
import me.brilalia.invitation.usecases.InviteToApartmentUseCase
import me.brilalia.usecases.ConfirmCodeUseCase
import me.brilalia.usecases.SendCodeUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** My employees: the companies, the staff of one, removing a person with a reason. A tall screen shows the whole staff. */
@Config(qualifiers = "h1600dp")
class EmployeesTest : AddressesTest() {

    private val owner = "+77019990001"
    private val invitee = "+77017776655"

    /** The owner invites a person through the app's use case; that person then signs in with the phone. */
    private fun ownerWithAnInvitedEmployee() {
        // The invite runs as the owner, because the owner's login holds the token. The invitee
        // then confirms its own code; the staff list later shows it under its phone number, as the
        // first test checks.
        logIn(owner)
        runBlocking {
            koin.get<InviteToApartmentUseCase>()(invitee, "nr-222-1", "ar-3")
            SendCodeUseCase(api<LoginApi>())(invitee)
            ConfirmCodeUseCase(api<LoginApi>())(invitee, smsCode(invitee))
        }
        openApp()
        openProfile()
        tap(R.id.myEmployeesTextView)
        // The wait asks for exactly one company before tapping it.
        waitUntil("the companies") { screen() is ListOfCompaniesFragment && rows(R.id.companies) == listOf("Alatau Service LLP") }
        tapText("Alatau Service LLP")
        waitUntil("the staff") { screen() is ListOfEmployeesFragment && rows(R.id.employees).size == 4 }
    }

    /**
     * Finds a row by its name text among attached rows only; first() throws when no row matches.
     */
    private fun row(name: String): View = view<RecyclerView>(R.id.employees).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.nameTextView).text == name }
    }

    /**
     * Sheets shown over the staff are children of the screen's fragment manager, so the last one
     * added is the one on top.
     */
    private fun sheet(): Fragment = screen()!!.childFragmentManager.fragments.last()

    private fun removeWithReason(name: String, reason: String) {
        assertTrue(row(name).findViewById<View>(R.id.deleteTextView).performClick())
        // The sheet is added asynchronously, so the wait lasts until its view exists before the
        // comment field is filled.
        waitUntil("the reason sheet") { (sheet() as? ReasonBottomSheetDialog)?.view != null }
        sheet().requireView().findViewById<EditText>(R.id.commentEditText).setText(reason)
        assertTrue(sheet().requireView().findViewById<View>(R.id.sendButton).performClick())
        // Sending swaps the reason sheet for a result sheet, whose text the tests then read.
        waitUntil("the result sheet") { (sheet() as? ResultBottomSheetDialog)?.view != null }
    }

    @Test
    fun theStaffOfMyCompanyListsTheInvitedPersonAndARemovedOneGoesAfterNext() {
        ownerWithAnInvitedEmployee()
        // Keeps the first shown text of each row, which is the name.
        val names = rows(R.id.employees).map { it.substringBefore(" | ") }
        assertEquals(listOf("Akhmetov Daniyar", "Sadykova Aigerim", "Bekov Yerlan", invitee), names)
        // The invitee's row shows its phone, the role text and the name of the first staff member.
        assertTrue(texts(row(invitee)).containsAll(listOf(invitee, "Сотрудник", "Akhmetov Daniyar")))
        // The first listed person has no delete action shown.
        assertTrue(!row("Akhmetov Daniyar").findViewById<View>(R.id.deleteTextView).isShown)

        removeWithReason("Sadykova Aigerim", "Left the company")
        assertEquals("Сотрудник удалён", sheet().requireView().findViewById<TextView>(R.id.text).text.toString())
        // Exactly one removal is recorded, and it carries the typed reason.
        assertEquals("Left the company", server.invitationStore.removals.single().comment)
        assertTrue(sheet().requireView().findViewById<View>(R.id.nextButton).performClick())
        // The list shrinks to three only after "next" is tapped on the result sheet.
        waitUntil("the staff without her") { rows(R.id.employees).size == 3 }
        assertEquals(listOf("Akhmetov Daniyar", "Bekov Yerlan", invitee), rows(R.id.employees).map { it.substringBefore(" | ") })
    }

    @Test
    fun whenTheStandInRefusesTheRemovalTheErrorSheetShows() {
        ownerWithAnInvitedEmployee()
        // Yerlan has left by the time the owner removes him: the stand-in no longer has him on the staff.
        val yerlan = server.users.single { it.lastName == "Bekov" }
        // Removing his roles on the server makes it refuse the removal that the screen still
        // offers.
        server.roles.removeAll { it.userId == yerlan.id }
        removeWithReason("Bekov Yerlan", "Moved away")
        assertEquals("Не удалось удалить сотрудника", sheet().requireView().findViewById<TextView>(R.id.text).text.toString())
        // A refused removal records nothing.
        assertEquals(0, server.invitationStore.removals.size)

        // A turned device closes the result sheet, and then the reason sheet, over the staff.
        val staffShown = { screen() is ListOfEmployeesFragment && rows(R.id.employees).size == 4 }
        // staffShown also requires four rows, because nobody was removed.
        rotate("the staff without a sheet", staffShown)
        assertTrue(row("Sadykova Aigerim").findViewById<View>(R.id.deleteTextView).performClick())
        waitUntil("the reason sheet") { (sheet() as? ReasonBottomSheetDialog)?.view != null }
        // The second rotation shows that the reason sheet is closed by a turned device too.
        rotate("the staff without a sheet", staffShown)
    }
}
