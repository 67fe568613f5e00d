/*
 * Checks the services menu tab: which categories and banners load, and where each tile and banner
 * leads. Each test first sets the user up on the server, with or without an IIN, a bound house or
 * profile fields, before openApp. It then reaches the menu through openTab and taps tiles by their
 * text with tapRow. Between tiles, backToMain pops the opened screen and waits for MainFragment,
 * so each tap starts from the menu again. A user without an IIN is stopped by a dialog first; the
 * web-link tile and link banners load an address built from the profile and the app version.
 */
package me.brilalia.menu

import android.content.DialogInterface
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import me.brilalia.R
import me.brilalia.apartments.list.ApartmentsFragment
import me.brilalia.api.LoginApi
import me.brilalia.backend.bind
import me.brilalia.backend.userByPhone
import me.brilalia.counter.CounterAddressFragment
import me.brilalia.erc.ErcMainFragment
import me.brilalia.events.calendar.EventsCalendarFragment
import me.brilalia.join_ssk.main.JoinSskMainFragment
import me.brilalia.login.iin.EnterIinFragment
import me.brilalia.meeting.ZoomMeetingFragment
import me.brilalia.payment.housecard.HouseCardCityFragment
import me.brilalia.payment.list.Category
import me.brilalia.payment.main.PaymentMainFragment
import me.brilalia.payment.webview.MenuWebViewFragment
import me.brilalia.registry.main.RegistryMainFragment
import me.brilalia.tastamates.TastamatesMainFragment
import me.brilalia.usecases.CheckBmgUseCase
import me.brilalia.usecases.SaveHasIinUseCase
import me.brilalia.vote.list.VoteListFragment
import me.brilalia.vote.progress.VotingProgressFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The services menu: its seeded categories and banners, and where each tile and banner leads. */
class MenuTest : MainTabsTest() {

    /** Signs in with an IIN given as the IIN screen gives it: the bmg check, then the flag saved. */
    private fun signInWithIin() {
        logIn()
        // The IIN goes through the same use case the IIN screen calls, then the flag is saved, so
        // the app treats the user as having one.
        runBlocking { CheckBmgUseCase(api<LoginApi>())("900305300123") }
        SaveHasIinUseCase(koin.get())(true)
        // Binds the user to the first reference house; all of this runs before openApp.
        server.bind(server.userByPhone(PHONE)!!, server.reference.houses.first())
        openApp()
    }

    private fun openMenu(): MenuFragment {
        val menu = openTab(R.id.menu, MenuFragment::class.java)
        // The categories load after the tab shows, so the wait ends once a known tile text is
        // found; textView scrolls the lists while searching.
        waitUntil("the categories") { textView(menu.requireView(), "Current polls") != null }
        return menu
    }

    /**
     * Taps a tile by name in the subcategories list, waits until the top screen is of the given
     * class, and returns it cast to that class.
     */
    private fun <T : Fragment> tapTile(name: String, screen: Class<T>): T {
        tapRow(tabOf(MenuFragment::class.java)!!.requireView().findViewById(R.id.subcategoriesRecyclerView), name)
        waitUntil("$name to open ${screen.simpleName}") { screen.isInstance(screen()) }
        return screen.cast(screen())!!
    }

    /**
     * The last address the web view was asked to load, or null before any load.
     */
    private fun loadedUrl(): String? = shadowOf(view<WebView>(R.id.webView)).lastLoadedUrl

    @Test
    fun theMenuListsTheEnabledCategoriesAndTheBanners_aTileNeedingAnIinAsksForItFirst() {
        signIn()
        // signIn leaves the user without an IIN, which the dialog checks below rely on.
        val menu = openMenu().requireView()

        listOf("Residents and owners", "Owners' association", "Initiative group", "Suppliers' union", "Housing services")
            .forEach { assertNotNull(it, textView(menu, it)) }
        // Only enabled categories are listed, so this one must be absent.
        assertNull(textView(menu, "Archive"))
        // The banner list must hold three items, which tapBanner below indexes by position.
        assertEquals(3, menu.findViewById<RecyclerView>(R.id.imagesRecyclerView).adapter!!.itemCount)

        // No IIN yet: the tile asks for it; "later" keeps the menu, "go" opens the IIN screen.
        tapRow(menu.findViewById(R.id.subcategoriesRecyclerView), "Current polls")
        waitUntil("the IIN dialog") { dialog() != null }
        assertEquals(string(R.string.iin_information_message), dialogText(dialog()!!, android.R.id.message))
        // The negative button is "later": the dialog closes and the main screen stays.
        dialog()!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(screen() is me.brilalia.main.MainFragment)

        tapRow(menu.findViewById(R.id.subcategoriesRecyclerView), "Payments")
        waitUntil("the IIN dialog") { dialog() != null }
        // The positive button is "go": the IIN screen opens instead of the tile's own screen.
        dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("the IIN screen") { screen() is EnterIinFragment }
    }

    @Test
    fun eachNativeTileOpensItsScreen() {
        signInWithIin()
        openMenu()
        val tiles = listOf(
            "Current polls" to VoteListFragment::class.java,
            "Online utility bill" to ErcMainFragment::class.java,
            "Parcel lockers" to TastamatesMainFragment::class.java,
            "Online meetings" to ZoomMeetingFragment::class.java,
            "Event calendar" to EventsCalendarFragment::class.java,
            "Voting progress" to VotingProgressFragment::class.java,
            "Electricity" to CounterAddressFragment::class.java,
            "Organisation registry" to RegistryMainFragment::class.java,
            "My premises" to ApartmentsFragment::class.java,
            "Joining the union" to JoinSskMainFragment::class.java,
            "About the union" to AboutSskFragment::class.java,
        )
        // Each tile must open its screen, and backToMain returns to the menu before the next tap.
        tiles.forEach { (name, screen) ->
            tapTile(name, screen)
            backToMain()
        }
        // The house card screen loads its cities, so Astana is waited for before the fixed texts
        // are checked.
        val houseCard = tapTile("House card", HouseCardCityFragment::class.java).requireView()
        waitUntil("the cities") { textView(houseCard, "Astana") != null }
        listOf(string(R.string.choose_city), string(R.string.house_card_next)).forEach { assertNotNull(it, textView(houseCard, it)) }
        backToMain()
        listOf("Payments" to Category.RESIDENT_OWNER, "Association payments" to Category.FOR_OSI, "My payments" to Category.OTHER)
            .forEach { (name, category) ->
                val payments = tapTile(name, PaymentMainFragment::class.java)
                // The three payment tiles share one screen and differ only in the category passed
                // in its arguments.
                assertEquals(category, payments.requireArguments().getSerializable("EXTRA_LIST_CATEGORY"))
                backToMain()
            }
        // With no ERC account yet, "Receipts" offers to apply first; "yes" opens the ERC landing.
        tapRow(tabOf(MenuFragment::class.java)!!.requireView().findViewById(R.id.subcategoriesRecyclerView), "Receipts")
        // The feed's own question may come up over it meanwhile, so the offer is found among the shown dialogs.
        val offer = { ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && dialogText(it, android.R.id.message) == string(R.string.erc_request_message) } }
        waitUntil("the offer to apply") { offer() != null }
        (offer() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("the ERC landing") { screen() is ErcMainFragment }
    }

    @Test
    fun aWebLinkTileOpensTheWebViewWithTheProfileQuery_andTheBannersRouteByTheirKind() {
        logIn()
        // The profile fields are set on the server user before openApp; the address below carries
        // them as Email, Name, Surname and Secondname, then the phone, the platform and the app
        // version.
        server.userByPhone(PHONE)!!.apply { firstName = "Aigerim"; lastName = "Sadykova"; patronymic = "Nurlanovna"; email = "a@mail.kz" }
        openApp()
        openMenu()

        tapTile("Voting", MenuWebViewFragment::class.java)
        // The web view loads after the screen opens, so the address is read only once it is set.
        waitUntil("the page to load") { loadedUrl() != null }
        assertEquals(
            "https://portal.example/app/vote?Email=a@mail.kz&Name=Aigerim&Surname=Sadykova&Secondname=Nurlanovna" +
                "&Phone=$PHONE&App=Android&App_Version=1.0.0",
            loadedUrl()
        )
        backToMain()

        // An "AppService" banner opens the screen its link names; any other opens its link in the web view.
        fun tapBanner(position: Int) {
            val banners = tabOf(MenuFragment::class.java)!!.requireView().findViewById<RecyclerView>(R.id.imagesRecyclerView)
            banners.scrollToPosition(position)
            idle()
            // Scrolling and idling lay the banner out, so its view holder exists for the click.
            assertTrue(banners.findViewHolderForAdapterPosition(position)!!.itemView.performClick())
        }
        // Banner 0 is an AppService banner, so it opens the Zoom meetings screen rather than a
        // page.
        tapBanner(0)
        waitUntil("the Zoom banner's screen") { screen() is ZoomMeetingFragment }
        backToMain()
        tapBanner(2)
        waitUntil("the link banner's page") { screen() is MenuWebViewFragment && loadedUrl() != null }
        // Banner 2 is a link banner; its address gets App and App_Version appended, without the
        // profile fields the tile's address carries.
        assertEquals("https://portal.example/app/news?id=1&App=Android&App_Version=1.0.0", loadedUrl())
    }
}
