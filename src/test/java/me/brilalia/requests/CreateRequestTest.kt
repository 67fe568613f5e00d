/*
 * Tests making a request through the step screens, and the path taken when the chosen house has no
 * management company. residentOfTwoHouses binds the resident to a second house and sends an owner
 * role on one of its apartments. The address step therefore lists two addresses plus the add tile.
 * The full walk picks an address, place, work type and reason, sends a description, and then
 * checks the request at the server, in its chat and in the list. The other tests take the company
 * form or the add tile.
 */
package me.brilalia.requests

import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import me.brilalia.R
import me.brilalia.apartments.add.company.AddCompanyFragment
import me.brilalia.main.MainFragment
import me.brilalia.requests.chat.RequestChatFragment
import me.brilalia.requests.create.address.CreateRequestAddressFragment
import me.brilalia.requests.create.description.CreateRequestDescriptionFragment
import me.brilalia.requests.create.organisation.CreateRequestOrganisationFragment
import me.brilalia.requests.create.place.CreateRequestPlaceFragment
import me.brilalia.requests.create.reason.CreateRequestReasonFragment
import me.brilalia.requests.create.worktype.CreateRequestWorkTypeFragment
import me.brilalia.usecases.BindHouseUseCase
import me.brilalia.usecases.SendApartmentRoleUseCase
import me.brilalia.backend.requestStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** A request made step by step, and the company of a house that has none. */
class CreateRequestTest : RequestsTestBase() {

    /** The resident also lives in house 1002, which has no management company. */
    private fun residentOfTwoHouses() = runBlocking {
        // Starts from the base resident, then adds the second house.
        resident()
        // House 1002 has no company, so its address leads to the company form instead of the
        // places step.
        BindHouseUseCase(api())(1002)
        // An owner role on an apartment of that house makes it appear as an address tile.
        SendApartmentRoleUseCase(RuntimeEnvironment.getApplication(), api())("ap-1002-1", "owner")
    }

    private fun list(id: Int) = view<RecyclerView>(id)

    /**
     * Clicks the first laid-out row whose text contains the given text. Unlike the base tapRow, it
     * does not scroll, so the row must already be on screen; if no row matches, first throws
     * NoSuchElementException.
     */
    private fun tapRow(listId: Int, text: String) {
        // Waits for pending calls so the rows hold loaded data.
        waitForCalls()
        val list = list(listId)
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.text().contains(text) }.performClick()
    }

    private fun openAddresses() {
        openRequests()
        tap(R.id.createRequestButton)
        // Three tiles: the two addresses and the add tile.
        waitUntil("the address tiles") { screen() is CreateRequestAddressFragment && rows(list(R.id.addressRecyclerView)).size == 3 }
        assertEquals(listOf("Abay Avenue, 10, Apt. 1 | Almaty", "Abay Avenue, 12A, Apt. 1 | Almaty", string(R.string.add_address)),
            rows(list(R.id.addressRecyclerView)))
    }

    @Test
    fun aRequestMadeStepByStepOpensItsChatAndShowsInTheList() {
        residentOfTwoHouses()
        openAddresses()
        // Matches the tile by part of its address text.
        tapRow(R.id.addressRecyclerView, "10, Apt. 1")

        // Each wait checks both that the step screen changed and that it shows its server-seeded
        // row count: five places, then three work types, then three reasons.
        waitUntil("the places") { screen() is CreateRequestPlaceFragment && rows(list(R.id.placesRecyclerView)).size == 5 }
        tapRow(R.id.placesRecyclerView, "Entrance")
        waitUntil("the work types") { screen() is CreateRequestWorkTypeFragment && rows(list(R.id.workTypesRecyclerView)).size == 3 }
        tapRow(R.id.workTypesRecyclerView, "Plumbing")
        waitUntil("the reasons") { screen() is CreateRequestReasonFragment && rows(list(R.id.reasonsRecyclerView)).size == 3 }
        tapRow(R.id.reasonsRecyclerView, "Clogged drain")

        waitUntil("the summary") { screen() is CreateRequestDescriptionFragment }
        assertEquals("Almaty, Abay Avenue, 10, Apt. 1", view<TextView>(R.id.addressDescriptionTextView).text.toString())
        assertEquals(listOf("Entrance", "Plumbing", "Clogged drain"),
            listOf(R.id.placeDescriptionTextView, R.id.workTypeDescriptionTextView, R.id.reasonTextView).map { view<TextView>(it).text.toString() })
        view<EditText>(R.id.detailedDescriptionEditText).setText("The drain in the hall is blocked")
        tap(R.id.sendRequestButton)

        waitUntil("the new request's chat") { screen() is RequestChatFragment }
        val request = server.requestStore.requests.single()
        // The server stores the request with status new and the picked place and reason names.
        assertEquals(listOf("new", "Entrance", "Clogged drain"), listOf(request.status, request.location.name, request.subCategory.name))
        // Compares only the first line of the formatted message string, as a prefix of the pinned
        // text.
        waitUntil("the pinned summary") { view<TextView>(R.id.pinnedMessageTextView).text.startsWith(string(R.string.message, "Almaty, Abay Avenue, 10, Apt. 1", "Entrance", "Plumbing", "Clogged drain").lines()[0]) }
        // The typed description becomes a chat bubble.
        waitUntil("the description bubble") { rows(list(R.id.messagesRecyclerView)).any { it.startsWith("The drain in the hall is blocked") } }

        // Back from the chat lands on the requests list, which now has one card.
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("the list with the new request") { screen() is MainFragment && rows(list(R.id.requestsRecyclerView)).size == 1 }
        assertTrue(rows(list(R.id.requestsRecyclerView))[0].contains("Clogged drain"))
    }

    @Test
    fun aHouseWithoutACompanyAsksWhoManagesIt() {
        residentOfTwoHouses()
        openAddresses()
        tapRow(R.id.addressRecyclerView, "12A, Apt. 1")
        waitUntil("the company form") { screen() is CreateRequestOrganisationFragment }

        // Sending the empty form shows the server's error text as a toast.
        tap(R.id.sendButton)
        waitUntil("the refusal of an empty name") { ShadowToast.getTextOfLatestToast() == "mcName is required" }

        view<EditText>(R.id.nameEditText).setText("Dostyk Comfort")
        view<EditText>(R.id.contactEditText).setText("+77011112233")
        tap(R.id.sendButton)
        // Waits until the shown dialog's text contains the completion string.
        waitUntil("the completion dialog") { dialog()?.text()?.contains(string(R.string.create_organisation_completed)) == true }
        assertEquals(string(R.string.back_to_start), (dialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).text)
        press(AlertDialog.BUTTON_POSITIVE)
        waitUntil("the requests root") { screen() is MainFragment && requests()?.isVisible == true }
        // The server's new company lists house-1002 and the contact's digits without the plus
        // sign.
        assertTrue(server.requestStore.companies.any { it.name == "Dostyk Comfort" && "house-1002" in it.houses && "77011112233" in it.staff })

        tap(R.id.createRequestButton)
        waitUntil("the address tiles") { rows(list(R.id.addressRecyclerView)).size == 3 }
        tapRow(R.id.addressRecyclerView, "12A, Apt. 1")
        // Once the house has a company, the same address goes on to the places step.
        waitUntil("the places, now that the house has a company") { screen() is CreateRequestPlaceFragment }
    }

    @Test
    fun theAddTileOpensTheCompanyList() {
        residentOfTwoHouses()
        openAddresses()
        tapRow(R.id.addressRecyclerView, string(R.string.add_address))
        // The add tile opens the company list instead of a request step.
        waitUntil("the company list") { screen() is AddCompanyFragment }
    }
}
