/*
 * Tests the organisation registry, opened from the services menu, against three seeded
 * organisations. Every test starts from openRegistry, which signs in, opens the tile and waits
 * until all three names show. shownNames reduces the list's texts to those names, in list order,
 * so the filter checks compare names and their order. The tests cover search; the area, activity
 * and membership sheets; rotation with a sheet open; map placemarks and their info card; and each
 * tab of the card.
 */
package me.brilalia.registry

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.yandex.mapkit.mapview.MapView
import me.brilalia.R
import me.brilalia.bottomsheet.BottomSheetDialog
import me.brilalia.registry.detail.edit.SingleSelectionBottomSheetDialog
import me.brilalia.registry.detail.main.OrganisationMainFragment
import me.brilalia.registry.main.RegistryMainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The organisation registry from the services menu: list, search, filters, map and the organisation's card. */
class RegistryTest : ServicesTest() {

    /**
     * Seeded names in list order; shownNames keeps this order, so comparing it with a listOf also
     * checks the order.
     */
    private val all = listOf("Almaty Stroy Service", "Clean House", "Astana Property Management")

    private fun openRegistry(): RegistryMainFragment {
        signInWithIin()
        val registry = openTile("Organisation registry", RegistryMainFragment::class.java)
        // Comparing with the full list both waits for the load and confirms that no filter is
        // active.
        waitUntil("the organisations") { shownNames() == all }
        return registry
    }

    /**
     * Finds the list again on each call, because the screen's view is replaced when rotate
     * recreates it.
     */
    private fun list() = screen()!!.requireView().findViewById<RecyclerView>(R.id.registryRecyclerView)

    /**
     * Drops the other row texts, such as area values and activities, and keeps only the
     * organisation names.
     */
    private fun shownNames(): List<String> = texts(list()).filter { it in all }

    @Test
    fun theListShowsTheSeededOrganisations_aTapOpensTheCard() {
        openRegistry()
        val rows = texts(list())
        // Row texts include each organisation's area value and activity next to its name; the
        // filter sheets select by these same texts.
        listOf("Almaty Stroy Service", "750000000", "Construction of residential buildings", "710000000").forEach {
            assertTrue("$it in $rows", it in rows)
        }

        tapRow(list(), "Clean House")
        waitFor(OrganisationMainFragment::class.java)
        assertEquals("Clean House", view<android.widget.TextView>(R.id.title).text.toString())
    }

    @Test
    fun theSearchNarrowsTheListToNamesContainingTheText() {
        openRegistry()
        tapMenu(R.id.search)
        val search = view<EditText>(R.id.searchEditText)
        assertTrue(search.isShown)
        // The mixed-case text aSTa matches only the third name, which shows the search ignores
        // case.
        search.setText("aSTa")
        waitUntil("the search result") { shownNames() == listOf("Astana Property Management") }
        search.setText("Karaganda")
        // No match leaves the list with no child rows.
        waitUntil("no organisation") { list().childCount == 0 }
        // Clearing the text brings all three names back.
        search.setText("")
        waitUntil("the whole list again") { shownNames() == all }
    }

    @Test
    fun areaAndActivityFiltersNarrowTheList_membershipReloadsAndClearsThem() {
        openRegistry()
        // Area: the sheet's own search, one area picked, confirmed.
        tap(R.id.area)
        var sheet = sheet(BottomSheetDialog::class.java)
        // The sheet's first text is its title.
        assertEquals(string(R.string.choose_area), texts(sheet.requireView()).first())
        sheet.requireView().findViewById<EditText>(R.id.search).setText("almaty")
        // Searching almaty inside the sheet hides the 710000000 row; the wait ends once that row
        // is gone.
        waitUntil("the matching areas") { textView(sheet.requireView(), "710000000") == null }
        tapRow(sheet.requireView(), "750000000")
        sheet.requireView().findViewById<View>(R.id.confirmButton).performClick()
        // Area 750000000 keeps the first two organisations.
        waitUntil("the area filter") { shownNames() == listOf("Almaty Stroy Service", "Clean House") }

        // Activity: picked, then cancelled: the list stays.
        tap(R.id.typeOfActivity)
        sheet = sheet(BottomSheetDialog::class.java)
        tapRow(sheet.requireView(), "General cleaning of buildings")
        // Cancel discards the pick; idle lets any pending change run, so the unchanged list is a
        // real result and not an early read.
        sheet.requireView().findViewById<View>(R.id.cancelButton).performClick()
        idle()
        assertEquals(listOf("Almaty Stroy Service", "Clean House"), shownNames())
        tap(R.id.typeOfActivity)
        sheet = sheet(BottomSheetDialog::class.java)
        tapRow(sheet.requireView(), "General cleaning of buildings")
        sheet.requireView().findViewById<View>(R.id.confirmButton).performClick()
        // The activity filter adds to the area filter and leaves one organisation.
        waitUntil("the activity filter") { shownNames() == listOf("Clean House") }

        // Membership yes: reloaded from the stand-in, the other filters cleared.
        tap(R.id.isMember)
        val yesNo = sheet(SingleSelectionBottomSheetDialog::class.java)
        tapRow(yesNo.requireView(), string(R.string.yes))
        // Yes reloads the list from the server and shows only the member.
        waitUntil("the members") { shownNames() == listOf("Almaty Stroy Service") }
        tap(R.id.isMember)
        tapRow(sheet(SingleSelectionBottomSheetDialog::class.java).requireView(), string(R.string.no))
        // The third organisation lies outside the earlier area filter, so seeing it shows that the
        // membership pick cleared the area and activity filters.
        waitUntil("the non-members") { shownNames() == listOf("Clean House", "Astana Property Management") }

        // A turned device closes the area sheet, and then the membership sheet, over the list.
        tap(R.id.area)
        sheet(BottomSheetDialog::class.java)
        // rotate recreates the activity; the registry comes back without the sheet, which is what
        // the wait checks.
        rotate("the registry without a sheet") { screen() is RegistryMainFragment }
        tap(R.id.isMember)
        sheet(SingleSelectionBottomSheetDialog::class.java)
        rotate("the registry without a sheet") { screen() is RegistryMainFragment }
        // The membership no result survives both rotations.
        waitUntil("the same list") { shownNames() == listOf("Clean House", "Astana Property Management") }
    }

    @Test
    fun theMapShowsOnePlacemarkPerOrganisation_aTapShowsItsCard_moreOpensIt() {
        openRegistry()
        tap(R.id.switcher)
        // The switcher moves the pager to page 1, the map, and its label then reads as the list
        // string.
        waitUntil("the map page") { view<ViewPager>(R.id.pager).currentItem == 1 }
        assertEquals(string(R.string.list), view<android.widget.TextView>(R.id.switcher).text.toString())
        val placemarks = view<MapView>(R.id.mapView).map.mapObjects.placemarks
        // One placemark per organisation in list order, with each placemark's latitude and
        // longitude.
        assertEquals(listOf(43.238 to 76.889, 43.241 to 76.902, 51.128 to 71.430), placemarks.map { it.geometry.latitude to it.geometry.longitude })

        val astana = placemarks[2]
        // Calls each registered tap listener, as a tap on that placemark would.
        astana.tapListeners.forEach { it.onMapObjectTap(astana, astana.geometry) }
        waitUntil("the placemark's card") { view<View>(R.id.infoLayout).isShown }
        assertEquals("Astana Property Management", view<android.widget.TextView>(R.id.name).text.toString())
        assertEquals("710000000", view<android.widget.TextView>(R.id.areaTextView).text.toString())
        // more opens the full card of the organisation whose placemark was tapped.
        tap(R.id.more)
        waitFor(OrganisationMainFragment::class.java)
        assertEquals("Astana Property Management", view<android.widget.TextView>(R.id.title).text.toString())
    }

    @Test
    fun theCardShowsEachTabWithTheStandInsData() {
        openRegistry()
        tapRow(list(), "Almaty Stroy Service")
        waitFor(OrganisationMainFragment::class.java)
        val pager = view<ViewPager>(R.id.pager)
        // From the registry the card has eight pages and no edit item.
        assertEquals(8, pager.adapter!!.count)
        assertFalse(view<Toolbar>(R.id.toolbar).menu.findItem(R.id.edit).isVisible)
        val expected = listOf(
            listOf("Serik Akhmetov", "Dana Sultanova", "Construction", "Almaty, Abay avenue, 10", "150340001234", "Work: +77272500000", "astroy.kz", "120"),
            listOf(string(R.string.sum, "mln KZT"), "2022", "12.5", "2023", "14.1"),
            listOf(string(R.string.sum, "mln KZT"), "85.0", "6", "102.3"),
            listOf(string(R.string.sum, "mln KZT"), "1", "20.0"),
            listOf("Clean House", "Marat Ospanov", "170440005678", "12.03.2015"),
            listOf("Founder", "780512300111", "12.03.2015", "serik@astroy.kz"),
            listOf("19012345", "14.05.2019", "Committee for construction", "30.04.2019"),
            listOf("Gulnara Esenova", "MF-00123", "15.01.2016", "NPB-77"),
        )
        // Selects each tab in turn and waits for its expected texts; explained adds the shown
        // texts, dialog, toast and log to any failure.
        expected.forEachIndexed { tab, values ->
            pager.currentItem = tab
            explained { waitUntil("tab $tab's data") { texts(screen()!!.requireView()).containsAll(values) } }
        }
        // Info rows without a value are hidden (Clean House has no representative).
        pager.currentItem = 0
        activity.onBackPressed()
        waitFor(RegistryMainFragment::class.java)
        tapRow(list(), "Clean House")
        waitFor(OrganisationMainFragment::class.java)
        waitUntil("Clean House's info") { "Marat Ospanov" in texts(screen()!!.requireView()) }
        // The info page is a child fragment of the card, so its labels are checked on that
        // fragment's own view.
        val info = screen()!!.childFragmentManager.fragments.first { it is me.brilalia.registry.detail.info.OrganisationInfoFragment }.requireView()
        // The representative label is hidden when the value is absent, while the email label is
        // still shown.
        assertFalse(info.findViewById<View>(R.id.representativeLabel).isShown)
        assertTrue(info.findViewById<View>(R.id.emailLabel).isShown)
    }
}
