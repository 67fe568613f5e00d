/*
 * Tests the company premises card and its edit form. Each test grants the signed-in user a role on
 * one premises id on the server, then opens that premises from the premises tile. It then checks
 * what the card shows, or fills and saves the edit form. openCompany sets the server up inside the
 * sign-in hook, so the house binding and the role exist before the app starts and loads its lists.
 * Save checks read the organisation back through registryStore.byApartment and also wait for the
 * new values on the card.
 */
package me.brilalia.registry

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import me.brilalia.R
import me.brilalia.apartments.list.ApartmentsFragment
import me.brilalia.backend.Role
import me.brilalia.backend.bind
import me.brilalia.backend.house
import me.brilalia.backend.organisation
import me.brilalia.backend.registryStore
import me.brilalia.backend.userByPhone
import me.brilalia.registry.detail.edit.OrganisationEditFragment
import me.brilalia.registry.detail.edit.SingleSelectionBottomSheetDialog
import me.brilalia.registry.detail.main.OrganisationMainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** My company's card from my addresses, and its edit form. */
class CompanyCardTest : ServicesTest() {

    /**
     * Premises id that gets the role; the save checks find the saved organisation under this same
     * key in registryStore.byApartment.
     */
    private val office = "nr-1003-2"

    /** The user holds the company premises "Office 2" in that role (as the addresses part grants it). */
    private fun openCompany(role: String, status: String = "approved"): OrganisationMainFragment {
        // The block runs after logIn and before openApp, so the first load of the premises list
        // already sees this binding and role.
        signInWithIin {
            // The non-null assertion stops the test at once if logIn made no user with PHONE.
            val user = server.userByPhone(PHONE)!!
            server.bind(user, server.house("house-1003"))
            // The status defaults to approved; the refusal test passes consider, and the server
            // then refuses the save.
            server.roles += Role(user.id, office, role, status, emptyList())
        }
        val addresses = openTile("My premises", ApartmentsFragment::class.java)
        // The premises list loads after its screen opens, so the test waits for the tile by its
        // label before tapping it.
        waitUntil("the company tile") { textView(addresses.requireView(), "Office 2") != null }
        tapRow(addresses.requireView(), "Office 2")
        val card = waitFor(OrganisationMainFragment::class.java)
        // A non-empty legal address shows that the organisation's data has arrived, so later
        // assertions do not race the load.
        waitUntil("the company's info") { view<TextView>(R.id.legalAddress).text.isNotEmpty() }
        return card
    }

    /**
     * Returns the toolbar's edit item; the tests check whether it is visible rather than tapping
     * it.
     */
    private fun editItem() = view<Toolbar>(R.id.toolbar).menu.findItem(R.id.edit)

    private fun edit(id: Int) = view<EditText>(id)

    @Test
    fun theCompanyTileOpensTheCardInApartmentMode_theOwnerMayEdit() {
        openCompany("owner")
        assertEquals("Office 2", view<TextView>(R.id.title).text.toString())
        // Opened from a premises tile, the card has one page and no visible tabs; from the
        // registry the same card has eight.
        assertEquals(1, view<ViewPager>(R.id.pager).adapter!!.count)
        assertFalse(view<TabLayout>(R.id.tabs).isShown)
        assertTrue(view<TextView>(R.id.legalAddress).text.toString().endsWith("5"))
        // The owner role shows the edit item; the next test shows that citizen hides it.
        assertTrue(editItem().isVisible)
    }

    @Test
    fun anEmployeeSeesTheCardWithoutTheEditItem() {
        openCompany("citizen")
        assertEquals("Office 2", view<TextView>(R.id.title).text.toString())
        assertFalse(editItem().isVisible)
    }

    @Test
    fun theEditFormSavesToTheStandIn_andTheCardShowsTheNewValues() {
        // confidant with the default approved status is enough for the save to go through.
        openCompany("confidant")
        tapMenu(R.id.edit)
        waitFor(OrganisationEditFragment::class.java)
        waitUntil("the form") { view<TextView>(R.id.title).text.toString() == "Office 2" }
        tap(R.id.addPhone)
        // The first tap on addPhone leaves exactly one empty phone row, which the steps below
        // fill.
        waitUntil("a phone row") { view<LinearLayout>(R.id.phones).childCount == 1 }

        edit(R.id.supervisor).setText("Nurlan Abenov")
        edit(R.id.numberOfEmployees).setText("42")
        // Text that is not a whole number leaves the count as it was.
        edit(R.id.numberOfEmployees).setText("42.5")
        waitUntil("the count kept") { edit(R.id.numberOfEmployees).text.toString() == "42" }
        edit(R.id.email).setText("office2@mail.kz")
        // The main stream field opens a single-selection sheet; tapping a row there writes its
        // name back into the field.
        edit(R.id.mainStream).performClick()
        tapRow(sheet(SingleSelectionBottomSheetDialog::class.java).requireView(), "Trade")
        waitUntil("the main stream") { edit(R.id.mainStream).text.toString() == "Trade" }

        edit(R.id.companyExperience).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months are zero-based, so 2 means March; the field shows 2021-3-5
        // without zero padding.
        picker.updateDate(2021, 2, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("the picked date") { edit(R.id.companyExperience).text.toString() == "2021-3-5" }

        // Looks the phones container up again on each call, because rows are added and removed
        // below.
        fun row(i: Int) = view<LinearLayout>(R.id.phones).getChildAt(i)
        row(0).findViewById<EditText>(R.id.phoneType).performClick()
        tapRow(sheet(SingleSelectionBottomSheetDialog::class.java).requireView(), "Mobile")
        row(0).findViewById<EditText>(R.id.phoneNumber).setText("+77015550011")
        tap(R.id.addPhone)
        waitUntil("a second phone") { view<LinearLayout>(R.id.phones).childCount == 2 }
        row(1).findViewById<EditText>(R.id.phoneNumber).setText("+77015550022")
        // The second row is deleted after typing in it, so only one phone reaches the save, as the
        // phone array size of 1 confirms.
        row(1).findViewById<View>(R.id.delete).performClick()
        waitUntil("the second phone deleted") { view<LinearLayout>(R.id.phones).childCount == 1 }

        tap(R.id.saveButton)
        // Saving returns to the card, and only then is the server record read.
        waitFor(OrganisationMainFragment::class.java)
        // head, sskMainStream.name and phone are the JSON fields that the form's values end up in.
        val saved = server.organisation(server.registryStore.byApartment[office])
        assertEquals("Nurlan Abenov", saved.get("head").asString)
        assertEquals("Trade", saved.getAsJsonObject("sskMainStream").get("name").asString)
        assertEquals(1, saved.getAsJsonArray("phone").size())
        // Searches every shown text on the screen; a phone shows as its type, a colon and its
        // number.
        waitUntil("the card's new values") {
            listOf("Nurlan Abenov", "Trade", "Mobile: +77015550011", "42", "office2@mail.kz", "2021-3-5")
                .all { it in texts(screen()!!.requireView()) }
        }
    }

    @Test
    fun theStandInsRefusalShowsNoRightsAndGoesBack() {
        // The consider status makes the server refuse the edit.
        openCompany("owner", status = "consider")
        tapMenu(R.id.edit)
        waitFor(OrganisationEditFragment::class.java)
        waitUntil("the form") { view<TextView>(R.id.title).text.toString() == "Office 2" }
        edit(R.id.supervisor).setText("Somebody")
        tap(R.id.saveButton)
        waitFor(OrganisationMainFragment::class.java)
        // The refusal shows as this exact toast text while the screen goes back to the card.
        assertEquals("У Вас нет прав на редактирование", ShadowToast.getTextOfLatestToast())
        // head is still absent, so the refused save left the stored record unchanged.
        assertEquals(null, server.organisation(server.registryStore.byApartment[office]).get("head"))
    }
}
