/*
 * Runs the ERC e-receipt flow through the UI against the backend server, starting from a menu
 * tile. signInAsResident prepares an IIN, a house binding and owner roles through use cases, and
 * only then opens the app. apply drives every step from the landing to the document screen: e-mail
 * and account checks, a confirmation dialog, a drawn signature, and an SMS code entered first
 * wrong and then right. The tests then check what the server stored in ercStore and files, and
 * that each PDF is handed to an ACTION_VIEW intent.
 */
package me.brilalia.erc

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import me.brilalia.R
import me.brilalia.menu.MainTabsTest
import me.brilalia.menu.MenuFragment
import me.brilalia.apartments.api.ApartmentsApi
import me.brilalia.api.LoginApi
import me.brilalia.backend.ercStore
import me.brilalia.erc.add.account.AddErcAccountFragment
import me.brilalia.erc.add.account.ErcConfirmationFragment
import me.brilalia.erc.add.address.AddErcAddressFragment
import me.brilalia.erc.add.email.AddErcEmailFragment
import me.brilalia.erc.add.signature.AddErcSignatureFragment
import me.brilalia.erc.document.ErcDocumentFragment
import me.brilalia.erc.receipts.ErcReceiptsFragment
import me.brilalia.erc.receipts.ErcReceiptsPeriodFragment
import me.brilalia.erc.receipts.archive.ErcReceiptsArchiveFragment
import me.brilalia.erc.status.ErcStatusListFragment
import me.brilalia.usecases.BindHouseUseCase
import me.brilalia.usecases.CheckBmgUseCase
import me.brilalia.usecases.SaveHasIinUseCase
import me.brilalia.usecases.SendApartmentRoleUseCase
import me.brilalia.views.EnterCodeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * ERC e-receipts from the services menu: the landing, applying with a signature and an SMS code, the
 * applications, the receipts of the last twelve months and the archive.
 */
class ErcTest : MainTabsTest() {

    /** A resident with an IIN and an apartment in house 1001, made through the app's own use cases. */
    private fun signInAsResident(vararg apartments: String = arrayOf("ap-1001-1")) {
        // Login comes first, because the use cases below go through the authorised Retrofit.
        logIn()
        runBlocking {
            CheckBmgUseCase(api<LoginApi>())("900101300123")
            SaveHasIinUseCase(koin.get())(true)
            // Binds house 1001, then sends an owner role for each apartment id given; by default
            // there is one.
            BindHouseUseCase(api<ApartmentsApi>())(1001)
            apartments.forEach { SendApartmentRoleUseCase(RuntimeEnvironment.getApplication(), api<ApartmentsApi>())(it, "owner") }
        }
        // The app is opened after the data exists, so its first screens load it.
        openApp()
    }

    private fun openMenuTile(name: String) {
        // Uses the menu fragment that openTab returns as the root, then waits for the tile before
        // tapping its row.
        val menu = openTab(R.id.menu, MenuFragment::class.java)
        waitUntil("the tile $name") { textView(menu.requireView(), name) != null }
        tapRow(menu.requireView().findViewById(R.id.subcategoriesRecyclerView), name)
        idle()
    }

    /**
     * Searches depth first and returns the first view, in pre-order, that the predicate accepts.
     */
    private fun find(view: View, predicate: (View) -> Boolean): View? = when {
        predicate(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), predicate) }
        else -> null
    }

    private fun click(text: String) {
        tapRow(screen()!!.requireView(), text)
        idle()
    }

    /** Taps the link in the landing's description (its clickable span). */
    private fun tapLink() {
        // single() fails unless the description holds exactly one clickable span. Calling onClick
        // directly avoids working out where the span sits on screen.
        val description = view<TextView>(R.id.ercDescriptionTextView)
        (description.text as Spanned).getSpans(0, description.text.length, ClickableSpan::class.java).single().onClick(description)
    }

    /**
     * Replaces the whole text at once, so each call below is a fresh value to validate.
     */
    private fun type(id: Int, text: String) = view<EditText>(id).setText(text)

    private fun dialogText(): String? = dialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * Sends down, move and up events within 20 ms, drawing one short line across the pad at height
     * y.
     */
    private fun stroke(view: View, y: Float) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20f, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 120f, y + 30, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 160f, y + 10, 0))
    }

    /**
     * Peeks without consuming the intent, so startedPdf can still take it afterwards.
     */
    private fun viewerStarted() = waitUntil("the viewer") { shadowOf(activity).peekNextStartedActivity() != null }

    /**
     * Taking the intent removes it from the queue, so a later viewerStarted waits for a new one.
     */
    private fun startedPdf(): Intent {
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("application/pdf", intent.type)
        return intent
    }

    /** From the ERC landing: address, e-mail, account, confirmation, signature and the SMS code, to the document. */
    private fun apply(account: String) {
        tap(R.id.button)
        waitUntil("the address tiles") { textView(screen()!!.requireView(), "Abay Avenue, 10, Apt. 1") != null }
        click("Abay Avenue, 10, Apt. 1")
        waitUntil("the e-mail step") { screen() is AddErcEmailFragment }
        type(R.id.emailEditText, "resident@mail")
        // An e-mail whose domain has no dot keeps the button disabled. The next value, with
        // uppercase letters, a digit and a subdomain, enables it.
        assertFalse("a malformed e-mail is refused", view<View>(R.id.button).isEnabled)
        type(R.id.emailEditText, "Resident@mail2.co.kz")
        assertTrue("a domain with a digit and a subdomain is taken", view<View>(R.id.button).isEnabled)
        type(R.id.emailEditText, "resident@mail.kz")
        tap(R.id.button)
        waitUntil("the account step") { screen() is AddErcAccountFragment }
        type(R.id.accountEditText, "1")
        // A one-character account keeps the button disabled.
        assertFalse("an account under 2 characters is refused", view<View>(R.id.button).isEnabled)
        type(R.id.accountEditText, account)
        tap(R.id.button)
        waitUntil("the confirmation") { screen() is ErcConfirmationFragment && view<TextView>(R.id.ercAccountTextView).text == account }
        // The confirmation echoes the IIN given at sign-in, the phone as digits without "+", and
        // the e-mail.
        assertEquals("900101300123", view<TextView>(R.id.identityNumberTextView).text.toString())
        assertEquals("77011234567", view<TextView>(R.id.phoneNumberTextView).text.toString())
        assertEquals("resident@mail.kz", view<TextView>(R.id.emailTextView).text.toString())
        tap(R.id.button)
        // Agrees to the dialog the confirmation raises.
        dialog()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil("the signature") { screen() is AddErcSignatureFragment }

        tap(R.id.signButton)
        // Signing an empty pad shows please_sign instead of the code dialog.
        assertEquals(activity.getString(R.string.please_sign), dialogText())
        dialog()!!.dismiss()
        val pad = view<View>(R.id.drawing)
        stroke(pad, 40f)
        stroke(pad, 90f)
        // Two rounds: the wrong code must be refused and leave the screen on the signature step;
        // the right one leads to the document.
        for (code in listOf("wrong", "right")) {
            tap(R.id.signButton)
            waitUntil("the code dialog") { activity.supportFragmentManager.fragments.any { it is androidx.fragment.app.DialogFragment && it.isAdded } }
            // Read after the dialog appears, so the last SMS in the log is this round's code.
            val sent = smsCode(PHONE)
            val dialog = activity.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().single()
            // The wrong code is "0000", or "1111" when "0000" was sent, so it never equals the
            // code sent.
            dialog.dialog!!.findViewById<EnterCodeView>(R.id.codeEditText).code =
                if (code == "right") sent else if (sent == "0000") "1111" else "0000"
            dialog.dialog!!.findViewById<View>(R.id.confirmButton).performClick()
            if (code == "wrong") {
                // A refused code shows a toast and keeps AddErcSignatureFragment.
                waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "Неверный код" }
                assertTrue(screen() is AddErcSignatureFragment)
            }
        }
        waitUntil("the document screen") { screen() is ErcDocumentFragment }
    }

    @Test
    fun aResidentAppliesWithASignatureAndTheSmsCodeAndOpensTheDocument() {
        signInAsResident()
        openMenuTile("Online utility bill")
        waitUntil("the ERC landing") { screen() is ErcMainFragment }
        apply("1001001")

        tap(R.id.openTextView)
        viewerStarted()
        startedPdf()
        // Exactly one application is stored, marked confirmed, and its signImage key exists in the
        // server's files, which shows the signature was uploaded.
        val application = server.ercStore.applications.single()
        assertEquals(true, application.isConfirmed)
        assertTrue(server.files.containsKey(application.signImage))
    }

    @Test
    fun theLandingListsAccountsOrOffersToApplyAndARefusedApartmentShowsItsDialog() {
        signInAsResident()
        openMenuTile("Online utility bill")
        waitUntil("the ERC landing") { screen() is ErcMainFragment }
        // With no account yet, the link offers to apply. It is dismissed and tapped again to show
        // that the offer repeats.
        tapLink()
        waitUntil("the offer to apply") { dialogText() == activity.getString(R.string.erc_request_message) }
        dialog()!!.dismiss()
        tapLink()
        waitUntil("the offer again") { dialogText() == activity.getString(R.string.erc_request_message) }
        dialog()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Agreeing to the offer opens the address step.
        waitUntil("its yes opens the address step") { screen() is AddErcAddressFragment }
        activity.onBackPressed()
        waitUntil("the ERC landing") { screen() is ErcMainFragment }

        apply("1001001")
        tap(R.id.backButton)
        waitUntil("back on the menu") { screen() !is ErcDocumentFragment }
        openMenuTile("Online utility bill")
        waitUntil("the ERC landing") { screen() is ErcMainFragment }
        tapLink()
        // After an application, the same link opens the receipts instead of the offer.
        waitUntil("the accounts") { screen() is ErcReceiptsFragment }
        waitUntil("the account") { find(screen()!!.requireView()) { it is TextView && it.text.contains("Abay Avenue, 10") } != null }

        activity.onBackPressed()
        waitUntil("the ERC landing") { screen() is ErcMainFragment }
        tap(R.id.button)
        waitUntil("the address tiles") { textView(screen()!!.requireView(), "Abay Avenue, 10, Apt. 1") != null }
        click("Abay Avenue, 10, Apt. 1")
        // Choosing the same apartment again shows refused_erc_info instead of the e-mail step.
        waitUntil("the refusal") { dialogText() == activity.getString(R.string.refused_erc_info) }
    }

    @Test
    fun applicationsShowTheirStatusAndReasonAndDownloadTheirPdf() {
        // Two apartments are given here.
        signInAsResident("ap-1001-1", "ap-1001-2")
        openMenuTile("Online utility bill")
        waitUntil("the ERC landing") { screen() is ErcMainFragment }
        tap(R.id.statusTextView)
        // Before any application, the empty-state layout is shown.
        waitUntil("the empty list") { screen() is ErcStatusListFragment && view<View>(R.id.statusLayout).isShown }

        activity.onBackPressed()
        waitUntil("the ERC landing") { screen() is ErcMainFragment }
        apply("7777777")
        tap(R.id.backButton)
        waitUntil("back on the menu") { screen() !is ErcDocumentFragment }
        openMenuTile("Online utility bill")
        waitUntil("the ERC landing") { screen() is ErcMainFragment }
        tap(R.id.statusTextView)
        // The card for this account shows the reason text that the status carries.
        waitUntil("the application") {
            find(screen()!!.requireView()) { it is TextView && it.text.contains("Лицевой счёт 7777777 не найден") && it.isShown } != null
        }
        // The first card also shows the e-mail, and its download icon opens a PDF.
        val card = view<RecyclerView>(R.id.statusRecyclerView).getChildAt(0)
        assertTrue(find(card) { it is TextView && it.text == "resident@mail.kz" } != null)
        assertTrue(find(card) { it.id == R.id.ercDownloadImageView }!!.performClick())
        viewerStarted()
        startedPdf()
    }

    @Test
    fun receiptsOfAMonthOpenTheirPdfAndAMonthWithoutOneSaysSo() {
        signInAsResident()
        openMenuTile("Online utility bill")
        waitUntil("the ERC landing") { screen() is ErcMainFragment }
        apply("1001001")
        tap(R.id.backButton)
        waitUntil("back on the menu") { screen() !is ErcDocumentFragment }

        openMenuTile("Receipts")
        // One application gives one account in the list.
        waitUntil("the accounts") { screen() is ErcReceiptsFragment && view<RecyclerView>(R.id.receiptsRecyclerView).childCount == 1 }
        assertTrue(view<RecyclerView>(R.id.receiptsRecyclerView).getChildAt(0).performClick())
        waitUntil("the months") { screen() is ErcReceiptsPeriodFragment }
        val months = view<RecyclerView>(R.id.periodsRecyclerView)
        // The period list holds exactly twelve months.
        waitUntil("twelve months") { months.adapter!!.itemCount == 12 }
        // The current month is not over, so it has no receipt yet; the one before has.
        months.scrollToPosition(0)
        // Idling lets the scroll lay out the first rows before they are clicked.
        idle()
        // Row 0 gives the no-receipts dialog, while row 1 opens a PDF.
        assertTrue(months.getChildAt(0).performClick())
        waitUntil("no receipts") { dialogText() == activity.getString(R.string.no_receipts_message) }
        dialog()!!.dismiss()
        assertTrue(months.getChildAt(1).performClick())
        viewerStarted()
        startedPdf()

        tap(R.id.lookAtAnotherPeriodTextView)
        waitUntil("the archive") { screen() is ErcReceiptsArchiveFragment }
        // It opens on this month, whose receipt is not issued yet; December 2007 has one.
        tap(R.id.downloadButton)
        waitUntil("no receipt for this month") { dialogText() == activity.getString(R.string.no_receipts_message) }
        dialog()!!.dismiss()
        // Picks the last year the spinner offers, for which a receipt exists.
        view<Spinner>(R.id.yearsSpinner).let { it.setSelection(it.adapter.count - 1) }
        tap(R.id.downloadButton)
        viewerStarted()
        startedPdf()
    }
}
