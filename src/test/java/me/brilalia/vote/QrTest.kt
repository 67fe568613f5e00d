/*
 * Tests the app's QR flow: each test signs in, opens the scanner from the menu toolbar, grants the
 * camera request through grant, and then passes text straight to the scanner's decode callback.
 * Text that matches no known link leaves the QrReaderFragment open. A receipt link opens
 * QrResultFragment, and a certification link opens QrCertificationFragment, whose shown texts are
 * then checked. grant has to run after the app has asked for the permission, because it waits for
 * that request and reuses its request code in the answer it dispatches.
 */
package me.brilalia.vote

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.budiyev.android.codescanner.CodeScanner
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import me.brilalia.R
import me.brilalia.vote.qr.QrCertificationFragment
import me.brilalia.vote.qr.QrReaderFragment
import me.brilalia.vote.qr.QrResultFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The menu's QR scanner, a vote receipt and a certificate. */
class QrTest : VoteTestBase() {

    /** The system's permission screen answers the app's request: the user allows it. */
    private fun grant(permission: String) {
        // Waits until the activity has recorded a request that names this permission, so the
        // lastRequestedPermission read below belongs to it and is not null or an earlier request.
        waitUntil("the $permission request") { shadowOf(activity).lastRequestedPermission?.requestedPermissions?.contains(permission) == true }
        val request = shadowOf(activity).lastRequestedPermission
        // Granting on the application makes later permission checks see the grant, while the
        // result dispatched below reaches the app's pending request callback.
        shadowOf(activity.application).grantPermissions(permission)
        val answer = Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", arrayOf(permission))
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Delivers the answer as an activity result under the permission-request key with the
        // recorded request code, as the system screen would. The names and results arrays hold one
        // entry each, paired by position.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, answer)
        // Lets the app act on the grant, for example by starting the camera or placing the call,
        // before the caller goes on.
        idle()
    }

    /** Opens the scanner from the menu's toolbar and, once the camera is allowed, hands it the decoded text. */
    private fun scan(text: String) {
        assertTrue(activity.findViewById<View>(R.id.menu).performClick())
        // The toolbar carrying the qr_code item is only there once the menu screen is shown, so
        // this waits for it and skips any toolbar without that item.
        waitUntil("the menu toolbar") { views(root()).filterIsInstance<Toolbar>().any { it.isShown && it.menu.findItem(R.id.qr_code) != null } }
        val toolbar = views(root()).filterIsInstance<Toolbar>().first { it.isShown && it.menu.findItem(R.id.qr_code) != null }
        assertTrue(toolbar.menu.performIdentifierAction(R.id.qr_code, 0))
        waitUntil("the scanner") { screen() is QrReaderFragment }
        grant(Manifest.permission.CAMERA)
        decode(text)
    }

    /** The scanner's decoder hands a read code to the app's callback. */
    private fun decode(text: String) {
        // codeScanner is a private field, so reflection reads it from the current screen; that
        // screen must be the reader, or the cast below fails.
        val field = QrReaderFragment::class.java.getDeclaredField("codeScanner").apply { isAccessible = true }
        val scanner = field.get(screen()) as CodeScanner
        // Calling the callback directly with a ZXing Result (no raw bytes, no points) skips the
        // camera; the !! fails the test if the fragment has not set a callback yet.
        scanner.decodeCallback!!.onDecoded(Result(text, null, null, BarcodeFormat.QR_CODE))
        idle()
    }

    private fun text(id: Int) = view<TextView>(id).text.toString()

    @Test
    fun anOrganiserScanningAVoteReceiptSeesItsDataWithTheIinAndCallsTheVoter() {
        // The organiser signs in with no apartments and no bound house, yet still sees the IIN and
        // the call button.
        signInWith(ORGANISER, apartments = emptyList(), houseExtraId = null)
        scan("https://brilalia.me/verification/services?key=9a0f33c4")
        // The first link carries a key but no qs, so the reader stays open and the next decode
        // reuses the same scanner without asking for the camera again.
        assertTrue("a link without its number is ignored", screen() is QrReaderFragment)
        decode("https://brilalia.me/verification/services?qs=5002&key=9a0f33c4")
        // Waits for the fetched name as well as the screen, so the field checks below run on
        // filled views.
        waitUntil("the receipt") { screen() is QrResultFragment && text(R.id.fullNameTextView) == "Sarsenova Aigul" }
        assertEquals("101", text(R.id.questionnaireIdTextView))
        assertEquals("02.12.2026 12:00", text(R.id.votingDateTextView))
        assertEquals("Abay Avenue, 10", text(R.id.addressTextView))
        assertEquals("Apt. 3", text(R.id.apartmentTextView))
        assertEquals("900215400789", text(R.id.iinTextView))
        assertTrue(view<View>(R.id.iinTextView).isShown && view<View>(R.id.callButton).isEnabled)

        tap(R.id.callButton)
        // The call button asks for CALL_PHONE only after the tap, so the grant comes after it.
        grant(Manifest.permission.CALL_PHONE)
        // startedIntent skips the permission-request intents and returns the call itself.
        val call = startedIntent()!!
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:+77015550022", call.data.toString())
    }

    @Test
    fun anotherResidentScanningTheReceiptSeesNoIinAndCannotCall() {
        // Default sign-in: the test phone with an IIN and two owned apartments in house 1001.
        signInWith()
        scan("https://brilalia.me/verification/services?qs=5002&key=9a0f33c4")
        waitUntil("the receipt") { screen() is QrResultFragment && text(R.id.fullNameTextView) == "Sarsenova Aigul" }
        // Both the IIN value and its title are hidden from a resident who is not the organiser.
        assertFalse(view<View>(R.id.iinTextView).isShown || view<View>(R.id.iinTitleTextView).isShown)
        assertFalse(view<View>(R.id.callButton).isEnabled)
    }

    @Test
    fun aCertificateLinkShowsTheCertificateAsActive() {
        signInWith()
        scan("https://housing-manager.kz/certification/validation?id=7001")
        waitUntil("the certificate") { screen() is QrCertificationFragment && text(R.id.certificateNumberTextView) == "HM-7001" }
        assertEquals(string(R.string.active), text(R.id.isActiveTextView))
        // These texts may sit anywhere among the shown TextViews, so only their presence is
        // checked.
        listOf("Nurlanov Daniyar", "Building management", "Property manager", "01.03.2025", "01.03.2028", "Housing certification centre")
            .forEach { assertTrue(it in shownTexts()) }
    }

    @Test
    fun otherTextOpensNothingAndAnExpiredCertificateShowsInactive() {
        signInWith()
        // A host the app does not know opens nothing, and the reader stays on screen.
        scan("https://example.org/some/other/link")
        assertTrue(screen() is QrReaderFragment)

        // The same open scanner reads the second link, so no second camera grant is needed.
        decode("https://housing-manager.kz/certification/validation?id=7002")
        waitUntil("the certificate") { screen() is QrCertificationFragment && text(R.id.certificateNumberTextView) == "HM-7002" }
        assertEquals(string(R.string.inactive), text(R.id.isActiveTextView))
    }
}
