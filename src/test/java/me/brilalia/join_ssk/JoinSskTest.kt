/*
 * Walks the SSK joining flow from the services tile using ServicesTest's helpers. It covers
 * choosing a person type, the legal entity's BIN and role, confirmation, the organisation form,
 * the drawn signature, the success dialog and the saved PDF. confirmEditSignAndDownload serves
 * both person types and must start on the confirmation screen. Afterwards the tests read the
 * server's registryStore and organisation JSON to check what the forms sent. The status tests
 * create applications through the app's own use cases, then set each outcome directly on the
 * server records.
 */
package me.brilalia.join_ssk

import android.content.DialogInterface
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import me.brilalia.R
import me.brilalia.apartments.list.ApartmentsFragment
import me.brilalia.backend.bind
import me.brilalia.backend.organisation
import me.brilalia.backend.userByPhone
import me.brilalia.backend.registryStore
import me.brilalia.join_ssk.bottom_sheet.BottomSheetDialog
import me.brilalia.join_ssk.main.JoinSskMainFragment
import me.brilalia.join_ssk.request.approve.JoinSskConfirmationFragment
import me.brilalia.join_ssk.request.document.JoinSskDocumentFragment
import me.brilalia.join_ssk.request.edit.OrganisationEditFragment
import me.brilalia.join_ssk.request.legal_entity.LegalEntityRequestFragment
import me.brilalia.join_ssk.request.sign.JoinSskSignatureFragment
import me.brilalia.join_ssk.status.JoinSskStatusFragment
import me.brilalia.join_ssk.usecases.JoinSskConfirmUseCase
import me.brilalia.join_ssk.usecases.JoinSskCreateUseCase
import me.brilalia.registry.ServicesTest
import me.brilalia.registry.detail.edit.SingleSelectionBottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Joining the SSK from the services menu: as a legal entity or an individual, signing, the document, and my applications. */
class JoinSskTest : ServicesTest() {

    /**
     * Returns the joining screen, reached through the services tile after signing in with an IIN.
     */
    private fun openJoin(): JoinSskMainFragment {
        signInWithIin()
        return openTile("Joining the union", JoinSskMainFragment::class.java)
    }

    /** Opens a sheet of dictionary items, again while the items are still loading, and taps one. */
    private fun pickFromSheet(open: () -> Unit, name: String) {
        lateinit var sheet: BottomSheetDialog
        // Each pass calls open, waits for the sheet and looks for the row. If it is missing, the
        // sheet is dismissed so the next pass opens a new one with the loaded items.
        waitUntil("$name in the sheet") {
            open()
            sheet = sheet(BottomSheetDialog::class.java)
            (textView(sheet.requireView(), name) != null).also { if (!it) sheet.dismiss() }
        }
        tapRow(sheet.requireView(), name)
    }

    private fun pickPersonType(name: String) = pickFromSheet({ tap(R.id.fillRequestButton) }, name)

    /**
     * before runs ahead of sign-in, so a test can shape the server's data first.
     */
    private fun startAsLegalEntity(bin: String, before: () -> Unit = {}) {
        signInWithIin(before)
        openTile("Joining the union", JoinSskMainFragment::class.java)
        pickPersonType("Legal entity")
        waitFor(LegalEntityRequestFragment::class.java)
        val next = view<View>(R.id.nextButton)
        // One digit short, for example 17044000567 for 170440005678, Next stays disabled even with
        // the role picked; the full BIN enables it.
        view<EditText>(R.id.binEditText).setText(bin.dropLast(1))
        pickFromSheet({ view<EditText>(R.id.roleEditText).performClick() }, "Head")
        assertEquals("Head", view<EditText>(R.id.roleEditText).text.toString())
        assertFalse(next.isEnabled)
        view<EditText>(R.id.binEditText).setText(bin)
        assertTrue(next.isEnabled)
        tap(R.id.nextButton)
    }

    /**
     * Three touch events at one time stamp draw a single horizontal line at height y, from x 10 to
     * 120.
     */
    private fun stroke(drawing: View, y: Float) {
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 120f).forEach { (action, x) ->
            drawing.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
        }
    }

    /** Confirmation → organisation form → signature → success → document → Download. */
    private fun confirmEditSignAndDownload() {
        tap(R.id.confirmButton)
        // The positive button of the dialog raised by Confirm leads on to the organisation form.
        waitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor(OrganisationEditFragment::class.java)
        // The form is taken as loaded once it shows one phone row.
        waitUntil("the form") { view<LinearLayout>(R.id.phones).childCount == 1 }
        view<EditText>(R.id.actualAddress).setText("Almaty, Dostyk 5")
        view<EditText>(R.id.numberOfEmployees).setText("12")
        // Typing a fractional count after 12 must leave 12 in the field, so the fractional text is
        // not kept.
        view<EditText>(R.id.numberOfEmployees).setText("12.5")
        waitUntil("the count kept") { view<EditText>(R.id.numberOfEmployees).text.toString() == "12" }
        view<EditText>(R.id.mainStream).performClick()
        tapRow(sheet(SingleSelectionBottomSheetDialog::class.java).requireView(), "Services")
        // The first and only phone row; its type is picked from a sheet and its number typed.
        val row = view<LinearLayout>(R.id.phones).getChildAt(0)
        row.findViewById<EditText>(R.id.phoneType).performClick()
        tapRow(sheet(SingleSelectionBottomSheetDialog::class.java).requireView(), "Work")
        row.findViewById<EditText>(R.id.phoneNumber).setText("+77272223344")
        tap(R.id.saveButton)

        waitFor(JoinSskSignatureFragment::class.java)
        val drawing = view<View>(R.id.drawing)
        stroke(drawing, 40f)
        // One stroke already enables Sign, yet signing then brings the please_sign dialog; only
        // after a second stroke does signing succeed.
        assertTrue(view<View>(R.id.signButton).isEnabled)
        tap(R.id.signButton)
        assertEquals(string(R.string.please_sign), waitDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        waitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        stroke(drawing, 80f)
        tap(R.id.signButton)
        // dialog() may be null or still show the earlier dialog, so its message is polled.
        waitUntil("the success dialog") { dialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString() == string(R.string.application_success) }
        dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitFor(JoinSskDocumentFragment::class.java)
        tapRow(screen()!!.requireView(), string(R.string.download_application))
        lateinit var intent: Intent
        explained { waitUntil("the PDF viewer") { shadowOf(activity).nextStartedActivity?.also { intent = it } != null } }
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("application/pdf", intent.type)
        // Exactly one .pdf file must sit in the app's external documents folder.
        val saved = activity.getExternalFilesDir(android.os.Environment.DIRECTORY_DOCUMENTS)!!.listFiles()!!.single { it.name.endsWith(".pdf") }
        assertTrue(intent.data.toString().endsWith(saved.name))
        // The first four bytes, read as ISO 8859-1, must be the PDF header "%PDF".
        assertEquals("%PDF", saved.readBytes().copyOfRange(0, 4).toString(Charsets.ISO_8859_1))
    }

    @Test
    fun aLegalEntityAppliesSignsAndDownloadsTheApplication() {
        startAsLegalEntity("170440005678")
        waitFor(JoinSskConfirmationFragment::class.java)
        // The confirmation must show the organisation's details along with the user's IIN and
        // phone.
        listOf("Clean House", "170440005678", "Marat Ospanov", "Almaty, Abay avenue, 10", IIN, PHONE).forEach {
            assertTrue("$it on the confirmation", it in texts(screen()!!.requireView()))
        }
        confirmEditSignAndDownload()

        // Exactly one application reached the server, and it is marked submitted.
        val application = server.registryStore.applications.single()
        assertTrue(application.submitted)
        val organisation = server.organisation("org-2")
        // The edited values must arrive in the organisation's JSON: actualAddress, the name of
        // sskMainStream and the number of the first phone.
        assertEquals("Almaty, Dostyk 5", organisation.get("actualAddress").asString)
        assertEquals("Services", organisation.getAsJsonObject("sskMainStream").get("name").asString)
        assertEquals("+77272223344", organisation.getAsJsonArray("phone")[0].asJsonObject.get("number").asString)
    }

    @Test
    fun aBinTheStandInDoesNotKnowShowsTheErrorDialog() {
        // The server does not know this BIN, so the error dialog shows, and its button leaves the
        // user on the BIN form.
        startAsLegalEntity("999999999999")
        val dialog = waitDialog()
        assertEquals("This company was not found", dialog.findViewById<TextView>(R.id.text)!!.text.toString())
        dialog.findViewById<View>(R.id.actionButton)!!.performClick()
        idle()
        assertTrue(screen() is LegalEntityRequestFragment)
    }

    @Test
    fun aMemberCompanyShowsTheInfoDialogThatLeadsToTheAddresses() {
        // Before sign-in, the user is bound to the first reference house; with that, this BIN
        // brings the member dialog, whose button opens the addresses.
        startAsLegalEntity("150340001234") { server.bind(server.userByPhone(PHONE)!!, server.reference.houses.first()) }
        val dialog = waitDialog()
        assertEquals("This company is a member of SSKAZ", dialog.findViewById<TextView>(R.id.text)!!.text.toString())
        dialog.findViewById<View>(R.id.actionButton)!!.performClick()
        waitFor(ApartmentsFragment::class.java)
    }

    @Test
    fun anIndividualGoesStraightToTheConfirmationAndOnThroughTheSameSteps() {
        openJoin()
        pickPersonType("Individual")
        // An individual skips the BIN form and goes straight to the confirmation.
        waitFor(JoinSskConfirmationFragment::class.java)
        assertTrue(IIN in texts(screen()!!.requireView()))
        confirmEditSignAndDownload()
        val application = server.registryStore.applications.single()
        // For an individual, the application's bin field holds the user's IIN.
        assertEquals(IIN, application.bin)
        assertEquals("Almaty, Dostyk 5", server.organisation(application.organisationId).get("actualAddress").asString)
    }

    /** Two applications made with the app's own use cases; the union then accepts one and denies the other. */
    private fun twoDecidedApplications() = runBlocking {
        val create = JoinSskCreateUseCase(api())
        val confirm = JoinSskConfirmUseCase(api())
        // A small temporary file serves as the signature passed to the confirm use case.
        val sign = File.createTempFile("sign", ".png").apply { writeBytes(byteArrayOf(0x89.toByte(), 0x50, 0x4e, 0x47)) }
        // Each BIN is created with role head and then confirmed; confirm must return true for
        // both.
        listOf("170440005678", "190540009012").forEach { bin ->
            assertTrue(confirm(create("tm-1", bin, "head").id, sign))
        }
        // The destructuring takes the first two stored applications, here in order of creation, so
        // the first BIN is accepted and the second denied.
        val (accepted, denied) = server.registryStore.applications
        accepted.isConfirmed = true
        // Only the accepted one's organisation is marked as a member.
        server.organisation(accepted.organisationId).addProperty("isMemberSSK", true)
        denied.isConfirmed = false
        denied.reasonDescription = "Documents incomplete"
    }

    private fun openStatus(): JoinSskStatusFragment {
        tap(R.id.showStatusButton)
        return waitFor(JoinSskStatusFragment::class.java)
    }

    @Test
    fun myApplicationsListTheirStatus_aTapOpensTheApplicationOrTheEvidencePdf() {
        openJoin()
        twoDecidedApplications()
        openStatus()
        val list = view<RecyclerView>(R.id.statusRecyclerView)
        // Waits until both items exist and both rows are laid out, because the rows are read with
        // getChildAt below.
        waitUntil("the applications") { list.adapter!!.itemCount == 2 && list.childCount == 2 }
        val shown = texts(list)
        // Each card shows its number, status, BIN and either the denial reason or the phone.
        listOf(
            string(R.string.erc_declaration_title, "2"), string(R.string.denied), "190540009012", "Documents incomplete",
            string(R.string.erc_declaration_title, "1"), string(R.string.received), "170440005678", PHONE,
        ).forEach { assertTrue("$it in $shown", it in shown) }

        // The first row is the denied second application, which has no evidence to show.
        val denied = list.getChildAt(0)
        assertFalse(denied.findViewById<View>(R.id.evidenceLayout).isShown)
        denied.findViewById<View>(R.id.applicationLayout).performClick()
        lateinit var intent: Intent
        waitUntil("the application PDF") { shadowOf(activity).nextStartedActivity?.also { intent = it } != null }
        assertEquals("application/pdf", intent.type)
        // The application PDF's address names the application, here application_2.
        assertTrue(intent.data.toString().contains("application_2"))

        list.getChildAt(1).findViewById<View>(R.id.evidenceLayout).performClick()
        waitUntil("the evidence PDF") { shadowOf(activity).nextStartedActivity?.also { intent = it } != null }
        // The accepted application's evidence opens a certificate named after its BIN.
        assertTrue(intent.data.toString().contains("certificate_170440005678"))

        // The menu's add action opens the person-type sheet again, leading back to the BIN form.
        tapMenu(R.id.addApartment)
        tapRow(sheet(BottomSheetDialog::class.java).requireView(), "Legal entity")
        waitFor(LegalEntityRequestFragment::class.java)
    }

    @Test
    fun noApplicationsShowTheEmptyLayout_aFailedLoadTheErrorLayout() {
        openJoin()
        // A turned device closes the sheet of person types.
        tap(R.id.fillRequestButton)
        sheet(BottomSheetDialog::class.java)
        // After the rotation the joining screen must be back with no sheet over it.
        rotate("the joining screen without a sheet") { screen() is JoinSskMainFragment }
        openStatus()
        waitUntil("the empty layout") { view<View>(R.id.statusLayout).isShown }
        activity.onBackPressed()
        waitFor(JoinSskMainFragment::class.java)
        // With the server stopped, loading the status fails and the error layout shows instead of
        // the status layout.
        server.stop()
        openStatus()
        waitUntil("the error layout") { view<View>(R.id.errorLayout).isShown }
        assertFalse(view<View>(R.id.statusLayout).isShown)
    }
}
