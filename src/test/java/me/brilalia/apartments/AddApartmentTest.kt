/*
 * Drives the add-address flow through the real screens against the test server, starting from a
 * user who already holds one citizen role. Each step picks an item from a filtered list and
 * presses next, and the tests then check what the server recorded: the house binding, roles with
 * their status, uploaded files, and the user's IIN. Flows end on the addresses list, where new
 * roles show as "name | role | status" rows and the added dialog is answered.
 */
package me.brilalia.apartments

import android.Manifest
import android.content.DialogInterface
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kroegerama.imgpicker.BottomSheetImagePicker
import me.brilalia.R
import me.brilalia.apartments.add.city.AddApartmentCityFragment
import me.brilalia.apartments.add.document.AddApartmentDocumentFragment
import me.brilalia.apartments.add.house.AddApartmentHouseFragment
import me.brilalia.apartments.add.placement.AddApartmentPlacementFragment
import me.brilalia.apartments.add.role.AddApartmentRoleFragment
import me.brilalia.apartments.add.street.AddApartmentStreetFragment
import me.brilalia.apartments.add.type.AddApartmentTypeFragment
import me.brilalia.apartments.list.ApartmentsFragment
import me.brilalia.common.FullscreenFragment
import me.brilalia.login.iin.EnterIinFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Adding an address (city, street, house), its premises and a role, and a confidant's documents. */
class AddApartmentTest : AddressesTest() {

    /** A user with one address already and an IIN given as the IIN screen gives it. */
    private fun signInWithAnAddressAndIin() {
        // The IIN and the existing citizen role are set up after logIn and before openApp, so the
        // app's first loads already see them.
        logIn()
        giveIin()
        holdRoles("ap-2001-1" to "citizen")
        openApp()
        openProfile()
        tap(R.id.myAddressesTextView)
        // Waiting for a non-empty list, not only for the fragment, lets the next taps act on
        // loaded addresses.
        waitUntil("the addresses") { screen() is ApartmentsFragment && rows(R.id.apartmentsRecyclerView).isNotEmpty() }
    }

    /**
     * Waits for the row, taps it, then waits for next to become enabled, which happens only once
     * an item is chosen, before pressing it.
     */
    private fun pick(list: Int, text: String) {
        waitUntil("$text in the list") { rows(list).contains(text) }
        tapText(text)
        waitUntil("$text picked") { view<View>(R.id.nextButton).isEnabled }
        tap(R.id.nextButton)
    }

    /** Types into a search field and waits until its search settles on just this item. */
    private fun search(field: Int, list: Int, text: String, item: String) {
        type(field, text)
        // Also waiting for the progress bar to hide keeps a list left from an earlier query from
        // matching.
        waitUntil("$item alone in the list") { rows(list) == listOf(item) && !view<View>(R.id.progressBar).isShown }
    }

    /** From the addresses: add → city → street → house, to the premises type screen. */
    private fun addAddress(street: String, streetText: String, house: String, number: String) {
        tapText("Добавить")
        waitUntil("the city screen") { screen() is AddApartmentCityFragment }
        pick(R.id.citiesRecyclerView, "Almaty")
        waitUntil("the street screen") { screen() is AddApartmentStreetFragment }
        // streetText is what is typed, street the one row expected: "ab" must narrow the list to
        // "Abay Avenue" alone.
        search(R.id.streetEditText, R.id.streetsRecyclerView, streetText, street)
        pick(R.id.streetsRecyclerView, street)
        waitUntil("the house screen") { screen() is AddApartmentHouseFragment }
        // number is typed into the house search, while the row shows the full address, such as
        // "Almaty, Abay Avenue, 10".
        search(R.id.houseEditText, R.id.housesRecyclerView, number, house)
        pick(R.id.housesRecyclerView, house)
        waitUntil("the type screen") { screen() is AddApartmentTypeFragment }
    }

    /**
     * Covers city filtering, a typed change that drops an earlier pick, street search narrowing
     * letter by letter, and the server binding the house as the type screen opens.
     */
    @Test
    fun withAnIinAnAddressIsFoundByCityStreetAndHouseAndBoundBeforeTheTypeScreen() {
        signInWithAnAddressAndIin()
        tapText("Добавить")
        // Waiting for both cities first makes the later one-row filter result meaningful.
        waitUntil("the cities") { screen() is AddApartmentCityFragment && rows(R.id.citiesRecyclerView).size == 2 }
        type(R.id.cityEditText, "alm")
        waitUntil("the filter") { rows(R.id.citiesRecyclerView) == listOf("Almaty") }
        assertFalse(view<View>(R.id.nextButton).isEnabled)
        tapText("Almaty")
        waitUntil("Almaty picked") { view<View>(R.id.nextButton).isEnabled }
        // Adding x leaves text no city matches; the assertion below shows the earlier pick of
        // Almaty no longer counts.
        type(R.id.cityEditText, "x")
        waitUntil("no city so named") { rows(R.id.citiesRecyclerView).isEmpty() }
        assertFalse("a city typed on past its name is no longer chosen", view<View>(R.id.nextButton).isEnabled)
        // clearButton empties the field, so "alm" filters from scratch.
        tap(R.id.clearButton)
        type(R.id.cityEditText, "alm")
        waitUntil("the filter again") { rows(R.id.citiesRecyclerView) == listOf("Almaty") }
        tapText("Almaty")
        tap(R.id.nextButton)

        waitUntil("the street screen") { screen() is AddApartmentStreetFragment }
        type(R.id.streetEditText, "a")
        waitUntil("the streets with a") { rows(R.id.streetsRecyclerView) == listOf("Abay Avenue", "Dostyk Avenue") }
        // The second letter narrows the two streets shown to Abay Avenue alone.
        type(R.id.streetEditText, "b")
        waitUntil("the streets with ab") { rows(R.id.streetsRecyclerView) == listOf("Abay Avenue") }
        tapText("Abay Avenue")
        tap(R.id.nextButton)

        waitUntil("the house screen") { screen() is AddApartmentHouseFragment }
        // "1" matches both house 10 and house 12A of Abay Avenue.
        type(R.id.houseEditText, "1")
        waitUntil("the houses") { rows(R.id.housesRecyclerView) == listOf("Almaty, Abay Avenue, 10", "Almaty, Abay Avenue, 12A") }
        tapText("Almaty, Abay Avenue, 12A")
        tap(R.id.nextButton)

        waitUntil("the type screen") { screen() is AddApartmentTypeFragment }
        // The binding to house-1002 is already recorded when the type screen opens, before any
        // premises are chosen.
        assertTrue(server.bindings.any { it.houseId == "house-1002" })
        // House 12A has flats only: parking and non-residential premises have no code and are disabled.
        waitUntil("the types") { view<View>(R.id.flatCardView).isEnabled }
        assertFalse(view<View>(R.id.parkingCardView).isEnabled)
        assertFalse(view<View>(R.id.nonResidentialCardView).isEnabled)
    }

    @Test
    fun withoutAnIinAddAsksForItAndThenOpensTheCityScreen() {
        // No giveIin here, so tapping add must first ask for the IIN.
        logIn()
        holdRoles("ap-2001-1" to "citizen")
        openApp()
        openProfile()
        tap(R.id.myAddressesTextView)
        waitUntil("the addresses") { screen() is ApartmentsFragment && rows(R.id.apartmentsRecyclerView).isNotEmpty() }

        tapText("Добавить")
        // Instead of the city screen a dialog asks for the IIN; answer() with no argument leads on
        // to the IIN screen.
        assertEquals("Чтобы добавить адрес, укажите ваш ИИН", dialogMessage())
        answer()
        waitUntil("the IIN screen") { screen() is EnterIinFragment }
        // Once this 12-digit IIN is sent, the flow goes straight to the city list, and the server
        // stores it on its only user.
        type(R.id.inputEditText, "900101300123")
        waitUntil("the IIN filled") { view<View>(R.id.nextButton).isEnabled }
        tap(R.id.nextButton)
        waitUntil("the city screen") { screen() is AddApartmentCityFragment && rows(R.id.citiesRecyclerView).size == 2 }
        assertEquals("900101300123", server.users.single().iin)
    }

    /**
     * Adds a flat as owner and a parking place as resident in one house, then checks the rows and
     * that the added dialog appears only on the first return to the addresses.
     */
    @Test
    fun premisesOfTheHouseGetARoleAndAnotherOneThenTheAddressesShowThemAndTheAddedDialogOnce() {
        signInWithAnAddressAndIin()
        addAddress("Abay Avenue", "ab", "Almaty, Abay Avenue, 10", "10")
        // House 10 has parking, unlike 12A in the first test, so its parking card becomes enabled.
        waitUntil("the types") { view<View>(R.id.parkingCardView).isEnabled }

        tap(R.id.flatCardView)
        // Four flats are offered; typing 3 leaves only Apt. 3.
        waitUntil("the placements") { screen() is AddApartmentPlacementFragment && rows(R.id.placementsRecyclerView).size == 4 }
        type(R.id.placementEditText, "3")
        waitUntil("the search") { rows(R.id.placementsRecyclerView) == listOf("Apt. 3") }
        pick(R.id.placementsRecyclerView, "Apt. 3")
        waitUntil("the role screen") { screen() is AddApartmentRoleFragment }
        tap(R.id.ownerButton)
        waitUntil("add another?") { dialogMessage() == "Хотите добавить ещё один объект?" }
        // The new owner role is stored with status consider, shown later as На рассмотрении.
        assertTrue(server.roles.any { it.apartmentId == "ap-1001-3" && it.role == "owner" && it.status == "consider" })
        // answer() with no argument returns to the type screen of the same house for a second
        // object.
        answer()
        waitUntil("the type screen again") { screen() is AddApartmentTypeFragment }

        tap(R.id.parkingCardView)
        waitUntil("the parking places") { screen() is AddApartmentPlacementFragment }
        pick(R.id.placementsRecyclerView, "Parking 2")
        waitUntil("the role screen") { screen() is AddApartmentRoleFragment }
        // The resident role appears later as Сотрудник and is already Подтверждено, unlike the
        // owner role.
        tap(R.id.residentButton)
        waitUntil("add another?") { dialogMessage() == "Хотите добавить ещё один объект?" }
        // The negative answer ends the flow and returns to the addresses list, which then shows
        // the added dialog.
        answer(DialogInterface.BUTTON_NEGATIVE)

        waitUntil("the addresses with the added dialog") { screen() is ApartmentsFragment && dialogMessage()?.startsWith("Объект успешно добавлен") == true }
        answer(DialogInterface.BUTTON_NEGATIVE)
        waitUntil("the new roles") { texts().containsAll(listOf("Apt. 3", "Parking 2")) }
        // find picks the itemsRecyclerView that holds Apt. 3, so rows reads only that list's rows.
        assertTrue(rows(R.id.itemsRecyclerView, find(screen()!!.requireView()) { it is RecyclerView && it.id == R.id.itemsRecyclerView && texts(it).contains("Apt. 3") }!!)
            .containsAll(listOf("Apt. 3 | Владелец | На рассмотрении", "Parking 2 | Сотрудник | Подтверждено")))

        // Opened again, the list shows no dialog.
        activity.onBackPressed()
        // idle lets the back navigation settle before myAddressesTextView is tapped again.
        idle()
        tap(R.id.myAddressesTextView)
        waitUntil("the addresses again") { screen() is ApartmentsFragment && texts().contains("Apt. 3") }
        // On the second visit the added dialog must not be showing.
        assertFalse(dialog()?.isShowing == true && dialogMessage()?.startsWith("Объект успешно добавлен") == true)
    }

    /**
     * Writes a blank 64×48 JPEG into the app's cache directory and returns its file URI, so the
     * upload sends real image bytes.
     */
    private fun image(name: String): Uri {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", file)
        return Uri.fromFile(file)
    }

    /**
     * A confidant's send stays disabled until documents are picked; of two picked images one is
     * removed, so one file is sent. A second flat sent with skip gets a role with no files.
     */
    @Test
    fun aConfidantSendsTheDocumentsLeftAfterOneIsRemovedAndSkipSendsNone() {
        signInWithAnAddressAndIin()
        addAddress("Dostyk Avenue", "d", "Almaty, Dostyk Avenue, 5", "5")
        tap(R.id.flatCardView)
        pick(R.id.placementsRecyclerView, "Apt. 2")
        waitUntil("the role screen") { screen() is AddApartmentRoleFragment }
        tap(R.id.confidantButton)
        waitUntil("the document screen") { screen() is AddApartmentDocumentFragment }
        assertFalse(view<View>(R.id.sendButton).isEnabled)

        tap(R.id.documentExampleImageView)
        waitUntil("the sample") { screen() is FullscreenFragment }
        activity.onBackPressed()
        waitUntil("the document screen") { screen() is AddApartmentDocumentFragment }

        // Granted up front so the picker opens without a permission prompt in between.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
        )
        tap(R.id.uploadButton)
        waitUntil("the picker") { screen()!!.childFragmentManager.fragments.any { it is BottomSheetImagePicker } }
        // The picker hands back what the user chose, as the library calls its host.
        (screen() as BottomSheetImagePicker.OnImagesSelectedListener).onImagesSelected(listOf(image("deed.jpg"), image("passport.jpg")), null)
        waitUntil("two thumbnails") { view<RecyclerView>(R.id.documentsRecyclerView).adapter!!.itemCount == 2 }
        // Once images are chosen, the upload button's label changes to Загрузить ещё.
        assertEquals("Загрузить ещё", view<TextView>(R.id.uploadButton).text.toString())
        // Clicks the remove icon of the first laid-out thumbnail.
        view<RecyclerView>(R.id.documentsRecyclerView).getChildAt(0).findViewById<View>(R.id.removeImageView).performClick()
        waitUntil("one thumbnail") { view<RecyclerView>(R.id.documentsRecyclerView).adapter!!.itemCount == 1 }

        tap(R.id.sendButton)
        waitUntil("add another?") { dialogMessage() == "Хотите добавить ещё один объект?" }
        // The Apt. 2 role carries exactly one file id, and the server holds non-empty bytes under
        // that id.
        val sent = server.roles.single { it.apartmentId == "ap-1003-2" }
        assertEquals("confidant" to 1, sent.role to sent.files.size)
        assertTrue(server.files.getValue(sent.files.single()).second.isNotEmpty())

        answer()
        waitUntil("the type screen again") { screen() is AddApartmentTypeFragment }
        tap(R.id.flatCardView)
        pick(R.id.placementsRecyclerView, "Apt. 1")
        waitUntil("the role screen") { screen() is AddApartmentRoleFragment }
        tap(R.id.confidantButton)
        waitUntil("the document screen") { screen() is AddApartmentDocumentFragment }
        // skip sends the role without any files, so its file list is empty.
        tap(R.id.skipButton)
        waitUntil("add another?") { dialogMessage() == "Хотите добавить ещё один объект?" }
        assertEquals(emptyList<String>(), server.roles.single { it.apartmentId == "ap-1003-1" }.files)

        answer(DialogInterface.BUTTON_NEGATIVE)
        waitUntil("the addresses") { screen() is ApartmentsFragment && texts().contains("Apt. 2") }
        answer(DialogInterface.BUTTON_NEGATIVE)
        // Both confidant roles show as pending, the one sent with a file and the one skipped.
        assertTrue(rows(R.id.itemsRecyclerView, find(screen()!!.requireView()) { it is RecyclerView && it.id == R.id.itemsRecyclerView && texts(it).contains("Apt. 2") }!!)
            .containsAll(listOf("Apt. 2 | Доверенное лицо | На рассмотрении", "Apt. 1 | Доверенное лицо | На рассмотрении")))
    }
}
