/*
 * Drives the electricity-meter tile and the about-the-union page through the real screens, using
 * the services-menu helpers of ServicesTest. The meter test gives the user a house and two
 * apartment roles through the app's own use cases, between logIn and openApp. It then waits for
 * the address grid to hold both rows, taps one, and checks the form address the web view loaded.
 * The other tests sign in without apartments or open the static page, and compare the texts shown.
 */
package me.brilalia.meeting

import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import me.brilalia.R
import me.brilalia.apartments.api.ApartmentsApi
import me.brilalia.counter.CounterAddressFragment
import me.brilalia.menu.AboutSskFragment
import me.brilalia.payment.webview.MenuWebViewFragment
import me.brilalia.usecases.BindHouseUseCase
import me.brilalia.usecases.SendApartmentRoleUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date

/** The electricity meter form for one of the user's apartments, and the static page about the union. */
class CounterAndAboutSskTest : ServicesTest() {

    /**
     * Each laid-out row of the address grid becomes the list of its visible texts; only children
     * the grid has laid out are counted, so the size check in the wait reads how many rows are on
     * screen.
     */
    private fun rows() = view<RecyclerView>(R.id.addresses).let { recycler -> (0 until recycler.childCount).map { texts(recycler.getChildAt(it)) } }

    @Test
    fun theMeterFormOpensForTheTappedApartmentWithItsDataFilled() {
        logIn()
        // The user's addresses and roles, made as the add-apartment screens make them.
        runBlocking {
            BindHouseUseCase(api<ApartmentsApi>())(1001)
            SendApartmentRoleUseCase(activityContext(), api())("ap-1001-2", "citizen")
            SendApartmentRoleUseCase(activityContext(), api())("ap-1002-3", "citizen")
        }
        openApp()
        openService("Electricity")
        waitUntil("the apartments") { screen() is CounterAddressFragment && rows().size == 2 }
        assertTrue(texts().containsAll(listOf("Показания электросчётчика", "Выберите помещение")))
        assertEquals(
            setOf(listOf("Abay Avenue, 10, Apt. 2", "Almaty"), listOf("Abay Avenue, 12A, Apt. 3", "Almaty")),
            rows().toSet(),
        )

        tapItem("Abay Avenue, 12A, Apt. 3")
        waitUntil("the form") { screen() is MenuWebViewFragment }
        // The expected address carries today's date as day.month.year, so it is formatted at run
        // time; the space in the apartment name arrives form-encoded as a plus sign.
        val today = SimpleDateFormat("dd.MM.yyyy").format(Date())
        assertEquals(
            "https://forms.example/form/mettering_electro?PhoneNumber=77011234567&HouseID=house-1002&ApartmentID=ap-1002-3&Date=$today&ApartmentName=Apt.+3",
            shadowOf(view<WebView>(R.id.webView)).lastLoadedUrl,
        )
    }

    /** Error path: a user without apartments gets an empty grid and no form. */
    @Test
    fun aUserWithoutApartmentsSeesAnEmptyGrid() {
        signIn()
        openService("Electricity")
        waitUntil("the screen") { screen() is CounterAddressFragment }
        // The screen can appear before its call ends, so the count is read only after the progress
        // bar hides; an adapter read earlier would be empty whatever the result.
        waitForLoad("the apartments")
        assertEquals(0, view<RecyclerView>(R.id.addresses).adapter!!.itemCount)
    }

    @Test
    fun aboutTheUnionShowsItsTexts() {
        signIn()
        openService("About the union")
        waitUntil("the page") { screen() is AboutSskFragment }
        assertEquals(
            listOf("О ССК",
                "Союз собственников квартир объединяет жителей и владельцев помещений, чтобы вместе управлять домом.",
                "Члены союза голосуют по вопросам дома, получают отчёты и участвуют во встречах."),
            texts(),
        )
    }

    /**
     * Returns the Robolectric application, which the use cases above take as their context.
     */
    private fun activityContext() = org.robolectric.RuntimeEnvironment.getApplication()
}
