/*
 * Checks where a cold start lands for each stored state, the onboarding and entry screens, the
 * phone screen's mask, links and resend timer, and log out from two places. coldStart builds a new
 * activity and waits for its calls, so each test can store something, restart, and read the screen
 * the app routes to. Steps within a test run in order because each builds on what the one before
 * stored: onboarding seen, then token and phone, then PIN, then the biometric flag.
 */
package me.brilalia.login

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import me.brilalia.R
import me.brilalia.SignedInTest
import me.brilalia.SingleActivity
import me.brilalia.api.LoginApi
import me.brilalia.base.PhoneProvider
import me.brilalia.base.TokenProvider
import me.brilalia.login.entry.EntryFragment
import me.brilalia.login.onboarding.OnboardingFragment
import me.brilalia.login.phone.EnterPhoneFragment
import me.brilalia.login.pin.EnterPinFragment
import me.brilalia.login.sms.EnterSmsFragment
import me.brilalia.main.MainFragment
import me.brilalia.profile.ProfileFragment
import me.brilalia.usecases.ConfirmCodeUseCase
import me.brilalia.usecases.SaveNeedBiometricUseCase
import me.brilalia.usecases.SendCodeUseCase
import me.brilalia.views.EnterCodeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Cold start routing, onboarding and entry, the phone screen, and log out. */
class StartTest : SignedInTest() {

    /**
     * Waits with waitForCalls rather than for a given screen, so each caller asserts which screen
     * the start routed to.
     */
    private fun coldStart(): SingleActivity {
        activity = Robolectric.buildActivity(SingleActivity::class.java).setup().get()
        waitForCalls()
        return activity
    }

    private fun pinHint() = view<TextView>(R.id.enterPinHintTextView).text.toString()

    /**
     * The log-out item of the current screen's toolbar; its visibility shows whether log out is
     * offered.
     */
    private fun logOutMenu() = view<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.findItem(R.id.log_out)

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun coldStartRoutesByWhatIsStored() {
        // A fresh start shows the onboarding.
        coldStart()
        assertTrue(screen() is OnboardingFragment)
        tap(R.id.skipButton)
        waitUntil("the entry screen") { screen() is EntryFragment }

        // Skipping is remembered, so the next start goes to entry.
        coldStart()
        assertTrue("onboarding seen -> entry", screen() is EntryFragment)

        // Signed in as the SMS screen stores it, no PIN yet: create a PIN.
        runBlocking {
            SendCodeUseCase(api<LoginApi>())(PHONE)
            koin.get<TokenProvider>().setToken(ConfirmCodeUseCase(api<LoginApi>())(PHONE, smsCode(PHONE)))
            koin.get<PhoneProvider>().phoneNumber = PHONE
        }
        coldStart()
        assertTrue(screen() is EnterPinFragment)
        assertEquals("Придумайте код доступа", pinHint())
        assertFalse(logOutMenu().isVisible)

        // With a PIN stored, the PIN screen asks for it, offers log out, and hides the fingerprint
        // button.
        logIn()
        coldStart()
        assertEquals("Введите код доступа", pinHint())
        assertTrue(logOutMenu().isVisible)
        assertEquals(View.GONE, view<View>(R.id.authentication).visibility)

        // Setting the biometric flag makes the next start show that button and open the system
        // prompt.
        SaveNeedBiometricUseCase(koin.get())()
        coldStart()
        assertEquals(View.VISIBLE, view<View>(R.id.authentication).visibility)
        // Fully qualified because this is androidx's fragment, not the app's biometric screen of
        // the same simple name.
        assertTrue("the biometric prompt", screen()!!.childFragmentManager.fragments.any { it is androidx.biometric.BiometricFragment })
    }

    @Test
    fun onboardingPagesThenStartLeadToEntryAndGuestShowsItsToast() {
        coldStart()
        val pages = view<RecyclerView>(R.id.pagesRecyclerView)
        val titles = listOf("Новости вашего дома", "Заявки и платежи", "Всё о вашем адресе")
        // Scrolls to each page in turn and waits until its holder shows the expected title, since
        // smooth scrolling runs on the looper.
        titles.forEachIndexed { index, title ->
            pages.smoothScrollToPosition(index)
            waitUntil("page $title") {
                pages.findViewHolderForAdapterPosition(index)?.itemView?.findViewById<TextView>(R.id.titleTextView)?.text == title
            }
        }
        // The last page's start button leads to entry.
        tap(R.id.startButton)
        waitUntil("the entry screen") { screen() is EntryFragment }
        assertEquals("Войти", view<TextView>(R.id.enterButton).text.toString())

        tap(R.id.enterAsGuestButton)
        // idle lets the toast be posted before it is read.
        idle()
        assertEquals("Это функция еще недоступна", ShadowToast.getTextOfLatestToast())
        assertTrue(screen() is EntryFragment)

        // Reaching entry through the start button also marks the onboarding as seen.
        coldStart()
        assertTrue("onboarding is not shown again", screen() is EntryFragment)
    }

    @Test
    fun phoneScreenMasksTheNumberOpensTheLinksAndResendsTheCode() {
        coldStart()
        tap(R.id.skipButton)
        waitUntil("the entry screen") { screen() is EntryFragment }
        tap(R.id.enterButton)
        waitUntil("the phone screen") { screen() is EnterPhoneFragment }

        val links = view<TextView>(R.id.privacyAndAgreement)
        // Collects every clickable span across the whole text.
        val spans = (links.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        val urls = spans.map { span ->
            span.onClick(links)
            // Each span's click starts one activity; nextStartedActivity takes it off the shadow's
            // queue, so the next span's intent is read next.
            shadowOf(activity).nextStartedActivity.also { assertEquals(Intent.ACTION_VIEW, it.action) }.data.toString()
        }
        // Compared as sets, so span order doesn't matter.
        assertEquals(setOf("https://service.example/user_agreement", "https://service.example/privacy"), urls.toSet())

        val phone = view<EditText>(R.id.inputEditText)
        "701123456".forEach { phone.text.insert(phone.selectionEnd, it.toString()) }
        // Nine digits are one short of a full number.
        assertFalse("an incomplete number can't be sent", view<View>(R.id.nextButton).isEnabled)
        phone.text.insert(phone.selectionEnd, "7")
        // Ten digits fill the mask, with the 7 prefix shown before them.
        assertEquals("+7 (701) 123-45-67", phone.text.toString())
        assertTrue(view<View>(R.id.nextButton).isEnabled)
        tap(R.id.nextButton)
        waitUntil("the SMS screen") { screen() is EnterSmsFragment }
        // The SMS screen shows the number in plain form.
        assertEquals("Код отправлен на номер +77011234567", view<TextView>(R.id.enterSmsSentTextView).text.toString())
        val first = smsCode(PHONE)

        // During the countdown a tap on resend sends nothing.
        tap(R.id.enterSmsResendTextView)
        // The tap came while the timer counts down.
        idle()
        // The log still holds one SMS.
        assertEquals(1, Regex("SMS to ").findAll(log.toString()).count())

        // Moves the looper's clock two minutes ahead, past the countdown, which hides the timer.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        assertEquals(View.GONE, view<View>(R.id.enterSmsResendTimerTextView).visibility)
        tap(R.id.enterSmsResendTextView)
        // The second tap sends a new code, so a second line appears in the log.
        waitUntil("a new code") { Regex("SMS to ").findAll(log.toString()).count() == 2 }
        val second = smsCode(PHONE)
        // When the new code differs, the old one must be refused, and the field is emptied before
        // the new code goes in; when both are equal there is no refusal to check.
        if (first != second) {
            view<EnterCodeView>(R.id.enterSmsEditText).code = first
            waitUntil("the old code refused") { ShadowToast.getTextOfLatestToast() == "Неверный код" }
            view<EnterCodeView>(R.id.enterSmsEditText).code = ""
        }
        view<EnterCodeView>(R.id.enterSmsEditText).code = second
        // The new code leads to PIN creation.
        waitUntil("the PIN screen") { screen() is EnterPinFragment }
        assertEquals("Придумайте код доступа", pinHint())
    }

    /** A user who signed in has seen the onboarding once. */
    private fun onboardingSeen() {
        // Skipping the onboarding stores that it was seen, so later starts go to entry.
        coldStart()
        tap(R.id.skipButton)
        idle()
    }

    @Test
    fun logOutFromThePinScreenClearsTheTokenAndPhone() {
        onboardingSeen()
        logIn()
        coldStart()
        // Chooses the menu item as a tap would; the app asks for confirmation first.
        view<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.log_out, 0)
        idle()
        // The negative answer keeps the user on the PIN screen.
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue("\"no\" keeps the user signed in", screen() is EnterPinFragment)

        view<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.log_out, 0)
        idle()
        // The positive answer logs out: entry opens, and the token and phone are null.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil("the entry screen") { screen() is EntryFragment }
        assertNull(koin.get<TokenProvider>().getToken())
        assertNull(koin.get<PhoneProvider>().phoneNumber)
        // With nothing stored, the next start goes to entry.
        coldStart()
        assertTrue(screen() is EntryFragment)
    }

    @Test
    fun logOutFromTheProfileLeadsToEntry() {
        onboardingSeen()
        signIn()
        (screen() as MainFragment).requireView().findViewById<View>(R.id.profile).performClick()
        // The profile tab counts once its fragment is added and visible.
        waitUntil("the profile") { screen()!!.childFragmentManager.fragments.any { it is ProfileFragment && it.isVisible } }
        val profile = screen()!!.childFragmentManager.fragments.first { it is ProfileFragment }.requireView()
        // Fails if the log-out text has no click listener.
        assertTrue(profile.findViewById<View>(R.id.logoutTextView).performClick())
        idle()
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil("the entry screen") { screen() is EntryFragment }
        assertNull(koin.get<TokenProvider>().getToken())
        assertNull(koin.get<PhoneProvider>().phoneNumber)
        coldStart()
        assertTrue(screen() is EntryFragment)
    }
}
