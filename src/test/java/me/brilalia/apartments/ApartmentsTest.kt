/*
 * Drives the profile's address screens end to end against the backend server. Roles are created
 * through the app's own use case before the app is opened, and then the UI is read back as rows of
 * joined texts. The helpers find a house's section in the outer RecyclerView by its section title,
 * then read that section's nested list of tiles. After each delete or join made in the UI, the
 * test checks the server's roles and bindings lists to confirm the change reached the backend, not
 * just the screen.
 */
package me.brilalia.apartments

import android.content.DialogInterface
import android.view.View
import me.brilalia.R
import me.brilalia.apartments.add.company.AddCompanyFragment
import me.brilalia.apartments.add.role.AddRoleFragment
import me.brilalia.apartments.list.ApartmentsFragment
import me.brilalia.apartments.request.MembershipFragment
import me.brilalia.registry.detail.main.OrganisationMainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** My addresses and roles: the list, deleting, membership and joining a company, opening an object. */
class ApartmentsTest : AddressesTest() {

    /**
     * Goes through the profile tab because the list is reached by tapping its entry there. The
     * wait asks for non-empty rows, not just the fragment, so the addresses have loaded before any
     * test reads sections.
     */
    private fun openAddresses() {
        openProfile()
        tap(R.id.myAddressesTextView)
        waitUntil("the addresses") { screen() is ApartmentsFragment && rows(R.id.apartmentsRecyclerView).isNotEmpty() }
    }

    /**
     * Looks only at rows the RecyclerView has attached (childCount). A section that is not laid
     * out is not found, and first() then throws NoSuchElementException instead of returning null.
     */
    private fun section(address: String): View {
        val list = view<androidx.recyclerview.widget.RecyclerView>(R.id.apartmentsRecyclerView)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { row -> row.findViewById<android.widget.TextView>(R.id.sectionTextView).text == address }
    }

    /**
     * Reads the section's nested itemsRecyclerView with rows() scoped to that section, so tiles of
     * other houses are never mixed in. Each tile comes back as its shown texts joined by " | ",
     * such as apartment, role and status.
     */
    private fun sectionTiles(address: String): List<String> = rows(R.id.itemsRecyclerView, section(address))

    /**
     * Gives the section titles in on-screen order, so tests can compare the houses shown against
     * an exact list.
     */
    private fun sections() = view<androidx.recyclerview.widget.RecyclerView>(R.id.apartmentsRecyclerView).let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<android.widget.TextView>(R.id.sectionTextView).text.toString() }
    }

    @Test
    fun myAddressesShowEachHouseWithItsRoleTilesAndBadges() {
        logIn()
        giveIin()
        // Three roles produce the two sections asserted below: the first two apartment ids fall
        // under one house and the third under another.
        holdRoles("ap-1001-1" to "citizen", "ap-1001-2" to "owner", "pk-2001-1" to "citizen")
        openApp()
        openAddresses()

        assertEquals(listOf("Abay Avenue, 10", "Kabanbay Batyr Avenue, 7"), sections())
        // Within a house, the role tiles come first and the add-company tile comes last. The two
        // apartments differ in role and status text.
        assertEquals(
            listOf("Apt. 1 | Сотрудник | Подтверждено", "Apt. 2 | Владелец | На рассмотрении", "Добавить компанию"),
            sectionTiles("Abay Avenue, 10"),
        )
        assertEquals(listOf("Parking 1 | Сотрудник | Подтверждено", "Добавить компанию"), sectionTiles("Kabanbay Batyr Avenue, 7"))
        // No dialog may be open once the list has loaded.
        assertEquals(null, dialog())

        // The menu's "my premises" opens the same list.
        activity.onBackPressed()
        openTab(R.id.menu, R.id.subcategoriesRecyclerView)
        val menu = view<androidx.recyclerview.widget.RecyclerView>(R.id.subcategoriesRecyclerView)
        // The menu item may not be laid out yet. Each failed check scrolls the list down 200
        // pixels so more items get bound, until the text is shown.
        waitUntil("the menu items") { shows("My premises").also { if (!it) menu.scrollBy(0, 200) } }
        tapText("My premises")
        // Waiting for exactly two sections shows that the menu route loads the same data as the
        // profile route.
        waitUntil("the addresses from the menu") { screen() is ApartmentsFragment && sections().size == 2 }

        // A house's "add company" tile opens the companies of that house.
        tapText("Добавить компанию", section("Abay Avenue, 10"))
        // The tap above is scoped to one section, so the list that opens belongs to that house.
        // The exact match fails the wait on any extra company.
        waitUntil("the company list") { screen() is AddCompanyFragment && rows(R.id.companies) == listOf("Office 1") }
    }

    @Test
    fun deletingARoleAndThenAnAddressDropsThemFromTheStandInAndTheList() {
        logIn()
        holdRoles("ap-1001-1" to "citizen", "ap-1001-2" to "owner", "pk-2001-1" to "citizen")
        openApp()
        openAddresses()

        // Finds the apartment's text by id and text, then goes to its parent to reach the delete
        // icon in the same tile.
        val apt1 = find(screen()!!.requireView()) { it.id == R.id.itemApartmentTextView && (it as android.widget.TextView).text == "Apt. 1" }!!
        assertTrue((apt1.parent as View).findViewById<View>(R.id.deleteImageView).performClick())
        assertEquals("Удалить объект?", dialogMessage())
        // Cancelling must leave the role on the server, which shows that the negative answer makes
        // no backend call.
        answer(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(server.roles.any { it.apartmentId == "ap-1001-1" })

        // Reuses the same tile, which stays attached because cancelling changed nothing.
        assertTrue((apt1.parent as View).findViewById<View>(R.id.deleteImageView).performClick())
        answer()
        // Two tiles remain: the other apartment and the add-company tile.
        waitUntil("the list without Apt. 1") { sectionTiles("Abay Avenue, 10").size == 2 }
        assertEquals(listOf("Apt. 2 | Владелец | На рассмотрении", "Добавить компанию"), sectionTiles("Abay Avenue, 10"))
        assertFalse(server.roles.any { it.apartmentId == "ap-1001-1" })

        val list = view<androidx.recyclerview.widget.RecyclerView>(R.id.apartmentsRecyclerView)
        // Child 1 is the second house section. Its own delete icon removes the whole address, and
        // the dialog's alertTitle carries that address.
        assertTrue(list.getChildAt(1).findViewById<View>(R.id.deleteImageView).performClick())
        assertEquals("Kabanbay Batyr Avenue, 7", dialog()!!.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        answer()
        waitUntil("the list without the Astana house") { sections() == listOf("Abay Avenue, 10") }
        // Deleting the address leaves one house binding. It also drops the role held there, even
        // though only the address was deleted.
        assertEquals(listOf("house-1001"), server.bindings.map { it.houseId })
        assertTrue(server.roles.none { it.apartmentId == "pk-2001-1" })
    }

    @Test
    fun aUserWithNoAddressEntersMembershipAndJoinsACompanyOfHouse222() {
        // No roles are given here, so the addresses entry opens MembershipFragment instead of the
        // list.
        signIn()
        openProfile()
        tap(R.id.myAddressesTextView)
        waitUntil("the membership screen") { screen() is MembershipFragment }

        // Entering binds a house on the server, as the bindings check shows, and opens that
        // house's three companies.
        tap(R.id.enterButton)
        waitUntil("the company list") { screen() is AddCompanyFragment && rows(R.id.companies).size == 3 }
        assertEquals(listOf("house-222"), server.bindings.map { it.houseId })
        assertEquals(listOf("Alatau Service LLP", "Nomad Clean LLP", "Bereke Market IE"), rows(R.id.companies))

        // type() inserts one character at a time and idles after each. The lowercase term still
        // matches two of the three names, so the search ignores case.
        type(R.id.search, "llp")
        waitUntil("the search") { rows(R.id.companies).size == 2 }
        // Clears the field first, because type() inserts at the cursor rather than replacing the
        // text.
        view<android.widget.EditText>(R.id.search).setText("")
        type(R.id.search, "bank")
        // A term that matches no company must empty the list.
        waitUntil("no company") { rows(R.id.companies).isEmpty() }
        view<android.widget.EditText>(R.id.search).setText("")
        type(R.id.search, "nomad")
        waitUntil("the search") { rows(R.id.companies) == listOf("Nomad Clean LLP") }
        tapText("Nomad Clean LLP")
        waitUntil("the role screen") { screen() is AddRoleFragment }

        // Choosing the owner role returns to the address list with a new section, whose tile shows
        // the company, the role and a pending status.
        tap(R.id.owner)
        waitUntil("the addresses") { screen() is ApartmentsFragment && sections().isNotEmpty() }
        assertEquals(listOf("Kabanbay Batyr Avenue, 15"), sections())
        assertEquals(listOf("Nomad Clean LLP | Владелец | На рассмотрении", "Добавить компанию"), sectionTiles("Kabanbay Batyr Avenue, 15"))
    }

    @Test
    fun aTileWithAnApartmentOpensTheCompanyCardWithThatApartment() {
        // This phone's account already holds a confirmed owner role, as the first assertion shows.
        signIn("+77019990001")
        openAddresses()
        assertEquals(listOf("Alatau Service LLP | Владелец | Подтверждено", "Добавить компанию"), sectionTiles("Kabanbay Batyr Avenue, 15"))

        tapText("Alatau Service LLP")
        waitUntil("the company card") { screen() is OrganisationMainFragment }
        // The tile passes its apartment id to the company card as the EXTRA_APARTMENT_ID argument.
        assertEquals("nr-222-1", screen()!!.requireArguments().getString("EXTRA_APARTMENT_ID"))
        assertEquals("Alatau Service LLP", view<android.widget.TextView>(R.id.title).text.toString())
        // The toolbar's first menu item is visible for this owner.
        assertTrue(view<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.getItem(0).isVisible)

        // The "add company" tile opens the companies of house 222.
        activity.onBackPressed()
        waitUntil("the addresses") { screen() is ApartmentsFragment && sections().isNotEmpty() }
        // With a single section, the only add-company tile can be tapped without a root.
        tapText("Добавить компанию")
        waitUntil("the company list") { screen() is AddCompanyFragment && rows(R.id.companies).size == 3 }
    }
}
