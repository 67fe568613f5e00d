/*
 * Covers the profile tab within the main tabs. It checks the data and photo the tab shows, the
 * screens its links open and the verification mark's dialog with and without an IIN. It also
 * checks editing with a date picker and a picked photo, the about screen's links and the coupon
 * list. Users are prepared on the test server before the app opens, and the checks read text and
 * drawables straight from the profile tab's view. Each navigation is confirmed by waiting for the
 * expected fragment to become the current screen.
 */
package me.brilalia.profile

import android.Manifest
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kroegerama.imgpicker.BottomSheetImagePicker
import me.brilalia.LocalizationsFragment
import me.brilalia.R
import me.brilalia.apartments.list.ApartmentsFragment
import me.brilalia.backend.bind
import me.brilalia.backend.userByPhone
import me.brilalia.common.FullscreenFragment
import me.brilalia.employees.ListOfCompaniesFragment
import me.brilalia.extensions.replaceFragment
import me.brilalia.invitation.info.InvitationInfoFragment
import me.brilalia.main.MainFragment
import me.brilalia.menu.MainTabsTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.text.SimpleDateFormat

/** The profile tab: what it shows, its links, the verification mark, editing, about and coupons. */
class ProfileTest : MainTabsTest() {

    /**
     * The profile is read as a tab through tabOf, not as the current screen. The !! and
     * requireView throw if the tab or its view is missing.
     */
    private fun profile() = tabOf(ProfileFragment::class.java)!!.requireView()

    private fun profileText(id: Int) = profile().findViewById<TextView>(id).text.toString()

    /**
     * Tells which drawable the verification mark shows by the resource id that Robolectric records
     * as its source.
     */
    private fun markShows(drawable: Int) =
        shadowOf(profile().findViewById<ImageView>(R.id.profileConfirmationImageView).drawable).createdFromResId == drawable

    private fun openProfile(): View {
        openTab(R.id.profile, ProfileFragment::class.java)
        // Waiting for the phone number means the tab has bound the signed-in user.
        waitUntil("the profile") { profileText(R.id.phoneNumberTextView) == PHONE }
        return profile()
    }

    /**
     * The full-screen viewer receives its image paths in its arguments under EXTRA_IMAGES. The
     * cast is unchecked and Bundle.get is deprecated, hence the suppressions.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private fun images() = screen()!!.requireArguments().get("EXTRA_IMAGES") as List<String>

    /**
     * Fills the server's record of the signed-in user with names, an IIN, a birth date and a
     * verification message. apply returns the user, so callers can set more fields.
     */
    private fun seedUser(iin: String = "900305300123") = server.userByPhone(PHONE)!!.apply {
        firstName = "Aigerim"; lastName = "Sadykova"; patronymic = "Nurlanovna"; this.iin = iin
        // The date is parsed in the same day.month.year pattern that the profile later shows.
        dateOfBirth = SimpleDateFormat("dd.MM.yyyy").parse("05.03.1990")
        verify.message = "The data differ from the registry"
    }

    @Test
    fun theProfileShowsTheUser_thePhotoOpensFullScreen_andEachLinkOpensItsScreen() {
        logIn()
        // A few bytes saved as a file give the user a photo URL for the full-screen check.
        seedUser().imageUrl = server.saveFile(byteArrayOf(1, 2, 3), "me.png")
        server.bind(server.userByPhone(PHONE)!!, server.reference.houses.first())
        openApp()
        val profile = openProfile()
        waitUntil("the name") { profileText(R.id.fullNameTextView) == "Sadykova Aigerim Nurlanovna" }
        assertEquals("900305300123", profileText(R.id.iinTextView))
        assertEquals("05.03.1990", profileText(R.id.dateOfBirthTextView))
        // At first the mark shows the not-confirmed drawable, and the coupons link is gone from
        // the layout.
        assertTrue(markShows(R.drawable.ic_person_not_confirmed))
        assertEquals(View.GONE, profile.findViewById<View>(R.id.myCouponsTextView).visibility)

        profile.findViewById<View>(R.id.profileImageView).performClick()
        waitUntil("the photo full screen") { screen() is FullscreenFragment }
        val images = images()
        // The viewer gets a single image whose path ends with the stored URL, so any prefix before
        // that URL is allowed.
        assertTrue(images.single().endsWith(server.userByPhone(PHONE)!!.imageUrl))
        backToMain()

        // Each link is looked up again from the tab after backToMain, rather than from the view
        // taken earlier. Each pair names the fragment that its link must open.
        listOf(
            R.id.editTextView to ProfileEditFragment::class.java,
            R.id.myAddressesTextView to ApartmentsFragment::class.java,
            R.id.myEmployeesTextView to ListOfCompaniesFragment::class.java,
            R.id.chooseLanguageTextView to LocalizationsFragment::class.java,
            R.id.invitationTextView to InvitationInfoFragment::class.java,
            R.id.aboutTextView to AboutFragment::class.java,
        ).forEach { (link, opened) ->
            assertTrue(profile().findViewById<View>(link).performClick())
            waitUntil("${opened.simpleName}") { opened.isInstance(screen()) }
            backToMain()
        }
    }

    @Test
    fun theMarkOfAUserWithAnIinConfirmsThroughTheBmgCheck_andThenShowsApproved() {
        logIn()
        seedUser()
        openApp()
        val profile = openProfile()
        waitUntil("the IIN") { profileText(R.id.iinTextView).isNotEmpty() }

        // The seeded user has an IIN, so the mark's dialog offers confirmation; its positive
        // button leads the server to set verify.approved.
        profile.findViewById<View>(R.id.profileConfirmationImageView).performClick()
        waitUntil("the verification dialog") { dialog() != null }
        assertEquals(string(R.string.your_person_is_not_approved), dialogText(dialog()!!, R.id.alertTitle))
        assertEquals("The data differ from the registry", dialogText(dialog()!!, android.R.id.message))
        assertEquals(string(R.string.confirm), dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).text)
        dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // After confirming, the mark switches to the approved drawable. A second tap shows the
        // approved title with no negative button.
        waitUntil("the approved mark") { markShows(R.drawable.ic_person_approved) }
        assertTrue(server.userByPhone(PHONE)!!.verify.approved)
        profile().findViewById<View>(R.id.profileConfirmationImageView).performClick()
        waitUntil("the approved dialog") { dialogText(dialog()!!, R.id.alertTitle) == string(R.string.your_person_is_approved) }
        assertEquals(View.GONE, dialog()!!.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
    }

    @Test
    fun withoutAnIinTheMarkLeadsToEditing_whoseSavedValuesAndPhotoTheProfileThenShows() {
        signIn()
        val profile = openProfile()
        profile.findViewById<View>(R.id.profileConfirmationImageView).performClick()
        waitUntil("the verification dialog") { dialog() != null }
        assertEquals(string(R.string.need_to_provide_iin), dialogText(dialog()!!, android.R.id.message))
        dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("the edit screen") { screen() is ProfileEditFragment }

        mapOf(
            R.id.nameEditText to "Daniyar", R.id.surnameEditText to "Akhmetov", R.id.patronymicEditText to "Serikovich",
            R.id.emailEditText to "d@mail.kz", R.id.iinEditText to "880101300456",
        ).forEach { (id, text) -> view<EditText>(id).setText(text) }
        view<View>(R.id.birthDayEditText).performClick()
        // DatePickerDialog counts months from zero, so month 0 is the first month of the year.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(1988, 0, 1)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The picker's result: a photo the test made, as the gallery would hand it back.
        shadowOf(activity.application).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
        )
        view<View>(R.id.profileAvatarEditImageView).performClick()
        val edit = screen() as ProfileEditFragment
        // The click is waited on until a BottomSheetImagePicker is attached to the edit screen.
        // The selection is then delivered by calling onImagesSelected directly.
        waitUntil("the image picker") { edit.childFragmentManager.fragments.any { it is BottomSheetImagePicker } }
        val photo = File(activity.cacheDir, "picked.jpg")
        // A 64 by 64 bitmap compressed as JPEG gives a real image file, and the saved URL is later
        // checked to end in .jpg.
        photo.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        edit.onImagesSelected(listOf(Uri.fromFile(photo)), null)

        tap(R.id.saveButton)
        // Saving returns to the main screen; the server's record must then hold every value
        // entered and a stored jpg.
        waitUntil("the profile again") { screen() is MainFragment }
        val user = server.userByPhone(PHONE)!!
        assertEquals(listOf("Daniyar", "Akhmetov", "Serikovich", "d@mail.kz", "880101300456"),
            listOf(user.firstName, user.lastName, user.patronymic, user.email, user.iin))
        assertTrue(user.imageUrl.endsWith(".jpg") && server.files.containsKey(user.imageUrl))
        waitUntil("the new values") { profileText(R.id.fullNameTextView) == "Akhmetov Daniyar Serikovich" }
        assertEquals("880101300456", profileText(R.id.iinTextView))
        assertEquals("01.01.1988", profileText(R.id.dateOfBirthTextView))
        profile().findViewById<View>(R.id.profileImageView).performClick()
        waitUntil("the new photo full screen") { screen() is FullscreenFragment }
        assertTrue(images().single().endsWith(user.imageUrl))
    }

    @Test
    fun aboutShowsTheVersion_andEachLinkStartsItsBrowserIntent() {
        signIn()
        // The expected text fills the version string resource with 1.0.0, the version the test
        // build must report.
        openProfile().findViewById<View>(R.id.aboutTextView).performClick()
        waitUntil("about") { screen() is AboutFragment }
        assertEquals(string(R.string.version, "1.0.0"), view<TextView>(R.id.versionTextView).text.toString())
        listOf(
            R.id.userAgreementTextView to "https://company.example/ssk/user_agreement",
            R.id.privacyPolicyTextView to "https://company.example/ssk/privacy",
            R.id.contactTextView to "https://company.example/ssk/contact",
        ).forEach { (link, url) ->
            tap(link)
            // nextStartedActivity removes the intent it returns, so each pass checks only its own
            // link. The final null check shows no extra activity was started.
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, started.action)
            assertEquals(url, started.dataString)
        }
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun myCouponsListTheCouponsWithTheirImages_andAnImageOpensFullScreen() {
        signIn()
        openProfile()
        activity.replaceFragment(MyCouponsFragment(), addToBackStack = true)
        // The wait ends only once the list has bound its data, found by a coupon's text anywhere
        // in the screen's view.
        waitUntil("the coupons") { screen() is MyCouponsFragment && textView(screen()!!.requireView(), "Dry cleaning -15%") != null }
        val list = view<RecyclerView>(R.id.myCouponsRecyclerView)
        assertEquals(2, list.adapter!!.itemCount)
        list.scrollToPosition(0)
        idle()
        val coffee = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Coffee -20%", coffee.findViewById<TextView>(R.id.couponNameTextView).text.toString())
        val images = coffee.findViewById<RecyclerView>(R.id.couponsRecyclerView)
        assertEquals(2, images.adapter!!.itemCount)
        // The inner list is scrolled and idled so the second image's holder exists before its open
        // link is clicked.
        images.scrollToPosition(1)
        idle()
        images.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.openTextView).performClick()
        waitUntil("the coupon image full screen") { screen() is FullscreenFragment }
        val shown = screen()!!.requireArguments()
        // The viewer opens at position 1 with both of the coupon's images, compared by the part of
        // their paths after /files/.
        assertEquals(1, shown.getInt("EXTRA_POSITION"))
        assertTrue(images().map { it.substringAfter("/files/") } == listOf("coupons/coffee-1.png", "coupons/coffee-2.png"))
    }
}
