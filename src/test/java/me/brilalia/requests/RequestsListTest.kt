/*
 * Drives the requests tab of a signed-in app under Robolectric and checks what it shows. Users and
 * their requests are set up through the app's own use cases from RequestsTestBase, then
 * openRequests opens the tab. The screen is read back as text: rows and the View.text extension
 * join each shown card's texts with " | ", so assertions match cards by substring. numbers,
 * tapChip, openFilter and closeFilter build on these for the filter screen. Each step waits with
 * waitUntil, and the filter helpers call waitForCalls first so pending backend calls settle before
 * chips are read or tapped.
 */
package me.brilalia.requests

import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import com.google.android.material.chip.Chip
import kotlinx.coroutines.runBlocking
import me.brilalia.backend.requestStore
import me.brilalia.main.MainFragment
import me.brilalia.requests.list.RequestsFilterFragment
import me.brilalia.usecases.BindHouseUseCase
import me.brilalia.usecases.SendApartmentRoleUseCase
import org.robolectric.RuntimeEnvironment
import java.util.Date
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout
import me.brilalia.R
import me.brilalia.login.iin.EnterIinFragment
import me.brilalia.requests.chat.RequestChatFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** My requests and the management company's, from the requests tab, and their filter. */
class RequestsListTest : RequestsTestBase() {

    /**
     * Looked up on each call rather than kept in a field, so every check reads the list of
     * whatever screen is current.
     */
    private fun list() = view<RecyclerView>(R.id.requestsRecyclerView)

    /**
     * The filter group's shown chips, each with its label and count, joined by " | ", which the
     * status check below compares by prefix.
     */
    private fun chips() = view<ChipGroup>(R.id.filter).text()

    @Test
    fun myRequestsShowAsCardsWithStatusChipsAndOpenTheirChat() {
        // A freshly set-up resident has no requests yet, so the empty layout shows before any are
        // made.
        resident()
        openRequests()
        waitUntil("the empty layout") { view<View>(R.id.emptyLayout).isShown }

        // These requests are made after the tab has loaded, so the list only picks them up on the
        // refresh tap.
        newRequest("rc-1", "rc-11", "Water under the sink")
        newRequest("rc-2", "rc-22", "The hall light is out")
        tap(R.id.refreshButton)
        waitUntil("two cards") { rows(list()).size == 2 }
        // Cards are found by their number prefix rather than their position, because this test
        // does not check order. The server shows category rc-1 as "Water leak" with the urgent
        // mark and rc-2 as "Broken light" without it.
        val leak = rows(list()).single { it.startsWith(string(R.string.number_of_request, "1")) }
        val light = rows(list()).single { it.startsWith(string(R.string.number_of_request, "2")) }
        // The address comes from apartment ap-1001-1, which newRequest uses by default.
        assertTrue(light, light.contains("Broken light") && light.contains("Abay Avenue, 10, Apt. 1") && light.contains(string(R.string.status_new)))
        assertTrue(leak, leak.contains("Water leak") && leak.contains(string(R.string.urgent)))
        assertFalse(light, light.contains(string(R.string.urgent)))
        assertFalse(view<View>(R.id.emptyLayout).isShown)
        // The prefix check expects All 2, New 2 and In work 0, since both new requests start in
        // the new status. Only a prefix is compared because more chips follow.
        assertTrue(chips(), chips().startsWith("${string(R.string.all)} 2 | ${string(R.string.status_new)} 2 | ${string(R.string.status_work)} 0"))

        (0 until list().childCount).map { list().getChildAt(it) }.first { it.text() == leak }.performClick()
        waitUntil("the chat of request 1") { screen() is RequestChatFragment }
        // The toolbar title built from request_title with "1" proves the chat belongs to the
        // tapped request.
        assertEquals(string(R.string.request_title, "1"), (screen() as RequestChatFragment).requireView()
            .findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title)

        // The beta notice is not answered this time, and the check below expects no dialog,
        // because the notice shows only on the first opening.
        openRequests(pressBeta = false)
        waitUntil("the cards again") { rows(list()).size == 2 }
        assertEquals("the beta notice shows once", null, dialog())
    }

    /**
     * Each card starts with its number. For a card reading "№ 12 | Plumbing | …", the text before
     * " |" is "№ 12", and the text after "№ " is "12".
     */
    private fun numbers() = rows(list()).map { it.substringBefore(" |").substringAfter("№ ") }

    private fun chipGroup(id: Int) = view<ChipGroup>(id)

    /**
     * Waiting for calls first lets the chips loaded from the backend appear. first throws if no
     * chip has the given text.
     */
    private fun tapChip(groupId: Int, text: String) {
        waitForCalls()
        val group = chipGroup(groupId)
        (0 until group.childCount).map { group.getChildAt(it) as Chip }.first { it.text == text }.performClick()
    }

    /**
     * The toolbar's first ImageButton child is clicked to leave the filter. The wait ends once
     * MainFragment is back and its requests fragment is visible.
     */
    private fun closeFilter() {
        val toolbar = view<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        waitUntil("the list after the filter") { screen() is MainFragment && requests()?.isVisible == true }
    }

    /**
     * The filter opens through the toolbar's menu action. Its sort group having both chips marks
     * the screen as bound.
     */
    private fun openFilter() {
        waitForCalls()
        requests()!!.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.open_filter, 0)
        waitUntil("the filter screen") { screen() is RequestsFilterFragment && chipGroup(R.id.sortByChipGroup).childCount == 2 }
    }

    @Test
    fun filterChipsNarrowAndOrderTheListAndCleanResetsThem() {
        // The resident gets a second house, 1003, and becomes owner of ap-1003-1, so two addresses
        // can be filtered on.
        resident()
        runBlocking {
            BindHouseUseCase(api())(1003)
            SendApartmentRoleUseCase(RuntimeEnvironment.getApplication(), api())("ap-1003-1", "owner")
        }
        newRequest("rc-1", "rc-11", "Water under the sink")
        // Request 2 is the only one at ap-1003-1, the Dostyk Avenue address. Requests 1 and 3 stay
        // at Abay Avenue.
        newRequest("rc-2", "rc-22", "The hall light is out", "ap-1003-1")
        newRequest("rc-3", "rc-31", "Bins are full")
        // Moves the first stored request three days back: 3 × 24 × 3600 × 1000 = 259,200,000 ms.
        // The Long literal makes the product a Long. The checks below show that this is request 1.
        server.requestStore.requests[0].dateOfCreation = Date(System.currentTimeMillis() - 3 * 24 * 3600 * 1000L)
        openRequests()
        waitUntil("three cards") { rows(list()).size == 3 }
        // With the default sort, the backdated request 1 comes last.
        assertEquals("newest first", "1", numbers().last())

        openFilter()
        assertEquals("${string(R.string.all)} | Abay Avenue, 10, Apt. 1 | Dostyk Avenue, 5, Apt. 1", chipGroup(R.id.byAddressChipGroup).text())
        assertEquals("${string(R.string.all)} | Plumbing | Electrical | Cleaning", chipGroup(R.id.byWorkTypeChipGroup).text())
        // Chip ids are the hash codes of their labels, so a checked chip is identified by hashing
        // the expected text. The default sort chip is the_latest.
        assertEquals(string(R.string.the_latest).hashCode(), chipGroup(R.id.sortByChipGroup).checkedChipId)
        tapChip(R.id.byAddressChipGroup, "Abay Avenue, 10, Apt. 1")
        closeFilter()
        // Only requests 1 and 3 are at Abay Avenue, and the list shows them in that order.
        waitUntil("the requests at Abay Avenue 10, oldest first") { numbers() == listOf("1", "3") }

        openFilter()
        // Reopening the filter keeps the chosen address checked.
        assertEquals("Abay Avenue, 10, Apt. 1".hashCode(), chipGroup(R.id.byAddressChipGroup).checkedChipId)
        // The clean action resets the address group to All.
        view<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.clean, 0)
        assertEquals(string(R.string.all).hashCode(), chipGroup(R.id.byAddressChipGroup).checkedChipId)
        // The today chip leaves out the backdated request 1. The comparison is sorted because
        // order under the_newest is not checked here.
        tapChip(R.id.byDateChipGroup, string(R.string.today))
        tapChip(R.id.sortByChipGroup, string(R.string.the_newest))
        closeFilter()
        waitUntil("today's requests") { numbers().sorted() == listOf("2", "3") }
    }

    @Test
    fun staffSeeTheMineAndCompanySelectorAndTheHousesRequests() {
        // The resident makes a request in house 1001 first. The staff member, who signs in next,
        // only sees it through the company's list.
        resident()
        newRequest("rc-3", "rc-32", "Stairs not swept")
        staff()
        openRequests()
        // The tab selector has two tabs. The second one holds the company's requests.
        waitUntil("the selector") { view<TabLayout>(R.id.fromOrganizationTab).isShown && view<TabLayout>(R.id.fromOrganizationTab).tabCount == 2 }
        assertEquals(string(R.string.organisation_requests), view<TabLayout>(R.id.fromOrganizationTab).getTabAt(1)!!.text)
        // The staff member has made no requests, so the first tab, the user's own list, is empty.
        waitUntil("my empty list") { view<View>(R.id.emptyLayout).isShown }
        waitForCalls()

        // The company tab lists the resident's request as "Dirty stairs", which is the label of
        // category rc-3 with subcategory rc-32.
        view<TabLayout>(R.id.fromOrganizationTab).getTabAt(1)!!.select()
        waitUntil("the house's request") { rows(list()).size == 1 }
        assertTrue(rows(list())[0], rows(list())[0].contains("Dirty stairs") && rows(list())[0].contains("Abay Avenue, 10, Apt. 1"))

        // A refresh while the company tab is selected must reload that same list, not switch back
        // to the user's own list.
        tap(R.id.refreshButton)
        waitForCalls()
        assertTrue("refresh keeps the company's list", rows(list()).single().contains("Dirty stairs"))
    }

    @Test
    fun withoutAnIinTheDialogLeadsToTheIinScreen() {
        // Without an IIN, the IIN dialog comes before the beta notice, so openRequests must not
        // wait for the notice.
        resident(iin = false)
        openRequests(pressBeta = false)
        waitUntil("the IIN dialog") { dialog()?.text()?.contains(string(R.string.requests_iin_message)) == true }
        press(AlertDialog.BUTTON_POSITIVE)
        waitUntil("the IIN screen") { screen() is EnterIinFragment }

        view<EditText>(R.id.inputEditText).setText("900101300123")
        tap(R.id.nextButton)
        // The beta notice only shows after the IIN screen has been completed.
        waitUntil("the beta notice after the IIN") { dialog()?.text()?.contains(string(R.string.requests_beta_message)) == true }
        press(AlertDialog.BUTTON_POSITIVE)
        waitUntil("the empty list") { view<View>(R.id.emptyLayout).isShown }
    }

    @Test
    fun anUnreachableBackendShowsTheErrorLayout() {
        resident()
        openRequests()
        waitUntil("the empty layout") { view<View>(R.id.emptyLayout).isShown }
        // The first load succeeded, so stopping the server makes only the refresh fail. That
        // failure shows the error layout together with the general error toast.
        server.stop()
        tap(R.id.refreshButton)
        waitUntil("the error layout") { view<View>(R.id.errorLayout).isShown }
        assertEquals(string(R.string.error_general), ShadowToast.getTextOfLatestToast())
    }
}
