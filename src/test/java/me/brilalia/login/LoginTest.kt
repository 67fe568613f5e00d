/*
 * Drives one full first sign-in through the real activity under Robolectric, against a local
 * backend whose printed output is captured so the test can read the SMS code from it. Each step
 * taps or types into the current screen, then polls with waitUntil until the next screen shows,
 * because navigation and network calls finish asynchronously. The test ends by checking that the
 * server now holds exactly one user.
 */
package me.brilalia.login

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import me.brilalia.R
import me.brilalia.SingleActivity
import me.brilalia.backend.BackendServer
import me.brilalia.di.API_PROPERTY
import me.brilalia.login.biometric.BiometricFragment
import me.brilalia.login.pin.EnterPinFragment
import me.brilalia.login.sms.EnterSmsFragment
import me.brilalia.main.MainFragment
import me.brilalia.views.EnterCodeView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration

/**
 * A new user signs in as in the app: onboarding, the entry choice, the phone, the SMS code the
 * backend stand-in "sent" (a wrong one first, which is refused), and a PIN chosen twice, up to
 * the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * Receives everything the server prints; the SMS code is read back from it.
     */
    private val log = ByteArrayOutputStream()
    /**
     * Initializers run in declaration order, so the server is started and its start() result is in
     * API_PROPERTY before the activity on the next line is built.
     */
    private val server = BackendServer(PrintStream(log, true)).also { System.setProperty(API_PROPERTY, it.start()) }
    private val activity = Robolectric.buildActivity(SingleActivity::class.java).setup().get()

    @After
    fun tearDown() {
        // Stops the global Koin context so that the next test's activity can start one again.
        stopKoin()
        server.stop()
        System.clearProperty(API_PROPERTY)
    }

    private fun screen(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.container)

    private fun <T : View> view(id: Int): T = screen()!!.requireView().findViewById(id)

    /**
     * Each of up to 200 rounds advances the main looper's clock by 50 ms, checks, then sleeps 10
     * ms of real time so background work can finish; that is 10 s of looper time before the
     * failure names the screen it was stuck on.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("Timed out waiting for $what; on ${screen()}")
    }

    /**
     * Fails if the view has no click listener, since performClick returns false then.
     */
    private fun tap(id: Int) = assertTrue(view<View>(id).performClick())

    @Test
    fun aNewUserSignsInWithThePrintedCodeAndAPinAndLandsOnTheMainScreen() {
        tap(R.id.skipButton)
        waitUntil("the entry choice") { screen()?.view?.findViewById<View>(R.id.enterButton) != null }
        tap(R.id.enterButton)
        waitUntil("the phone screen") { screen()?.view?.findViewById<View>(R.id.enterPhoneEditText) != null }

        // Digits go in one at a time at the cursor, as typing does, so the field's watchers see
        // each one.
        val phone = view<EditText>(R.id.inputEditText)
        "7011234567".forEach { phone.text.insert(phone.selectionEnd, it.toString()) }
        tap(R.id.nextButton)
        waitUntil("the SMS screen") { screen() is EnterSmsFragment }
        // The log shows the number with a leading 7 added to the ten typed digits; !! fails the
        // test when no code was printed.
        val code = Regex("SMS to 77011234567: (\\d{4})").find(log.toString())!!.groupValues[1]

        // Any code other than the printed one is wrong: a printed 4821 gives 0000, and a printed
        // 0000 gives 1111.
        view<EnterCodeView>(R.id.enterSmsEditText).code = if (code == "0000") "1111" else "0000"
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "Неверный код" }
        assertTrue(screen() is EnterSmsFragment)

        view<EnterCodeView>(R.id.enterSmsEditText).code = code
        waitUntil("the PIN screen") { screen() is EnterPinFragment }
        // Eight taps on 1 enter the PIN 1111 and then its confirmation.
        repeat(2) { repeat(4) { tap(R.id.one) } }
        // The device here has biometrics, so the app offers them first; the user skips.
        waitUntil("the biometric offer") { screen() is BiometricFragment }
        tap(R.id.skipButton)
        waitUntil("the main screen") { screen() is MainFragment }
        assertEquals(1, server.users.size)
    }
}
