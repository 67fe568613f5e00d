/*
 * Covers unlocking with the PIN, renewing it after too many wrong tries, opting in to biometrics,
 * and entering an IIN, on top of SignedInTest's helpers. Each test builds a fresh activity with
 * coldStart to mimic an app start over what earlier steps stored, types PINs by tapping the
 * keypad, and polls with waitUntil. signedInWithoutPin stores a token and phone through the real
 * use cases, so the app starts in PIN-creation mode. succeedBiometricPrompt reports a successful
 * fingerprint to the app's own callback.
 */
package me.brilalia.login

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.runBlocking
import me.brilalia.R
import me.brilalia.SignedInTest
import me.brilalia.SingleActivity
import me.brilalia.api.LoginApi
import me.brilalia.base.PhoneProvider
import me.brilalia.base.TokenProvider
import me.brilalia.erc.ErcMainFragment
import me.brilalia.firebase.model.NotificationType
import me.brilalia.login.biometric.BiometricFragment
import me.brilalia.login.iin.EnterIinFragment
import me.brilalia.login.pin.EnterPinFragment
import me.brilalia.login.sms.EnterSmsFragment
import me.brilalia.main.MainFragment
import me.brilalia.menu.MenuFragment
import me.brilalia.requests.list.RequestsFragment
import me.brilalia.usecases.CheckHasIinUseCase
import me.brilalia.usecases.CheckNeedBiometricUseCase
import me.brilalia.usecases.CheckPinCodeUseCase
import me.brilalia.usecases.ConfirmCodeUseCase
import me.brilalia.usecases.SendCodeUseCase
import me.brilalia.views.EnterCodeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** Unlock with PIN and its renewal, biometrics, and the IIN screen. */
class PinTest : SignedInTest() {

    /**
     * Replaces the shared activity and returns once a screen with the keypad's 1 key is up.
     */
    private fun coldStart(): SingleActivity {
        activity = Robolectric.buildActivity(SingleActivity::class.java).setup().get()
        waitUntil("the PIN screen") { screen()?.view?.findViewById<View>(R.id.one) != null }
        return activity
    }

    /**
     * Indexed by digit value, so index 0 is the zero key.
     */
    private val digits = listOf(R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine)

    /**
     * it - '0' turns a digit char into its index, '7' giving 7; any other char would fall outside
     * the list.
     */
    private fun type(pin: String) = pin.forEach { tap(digits[it - '0']) }

    private fun pinCode() = view<EnterCodeView>(R.id.enterPinEditText).code

    /**
     * Fails with ClassCastException if the latest dialog is not an androidx AlertDialog.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /** Signed in as the SMS screen leaves it: token and phone, no PIN yet. */
    private fun signedInWithoutPin() = runBlocking {
        // runBlocking waits for each use case call to finish, so the token comes from a confirmed
        // code before it is stored.
        SendCodeUseCase(api<LoginApi>())(PHONE)
        // The code is the one smsCode reads for PHONE after SendCodeUseCase asked for it.
        koin.get<TokenProvider>().setToken(ConfirmCodeUseCase(api<LoginApi>())(PHONE, smsCode(PHONE)))
        koin.get<PhoneProvider>().phoneNumber = PHONE
    }

    @Test
    fun threeWrongPinsOfferANewPinThroughAnSmsCode() {
        // logIn leaves a stored PIN that is none of the six typed below, so each try is refused.
        logIn()
        coldStart()
        type("1111")
        // A refused PIN is cleared from the field, which signals that the next try can start.
        waitUntil("the wrong PIN cleared") { pinCode().isEmpty() }
        assertTrue(screen() is EnterPinFragment)
        type("2222")
        waitUntil("the wrong PIN cleared") { pinCode().isEmpty() }
        type("3333")
        // The third wrong PIN in a row opens a dialog instead.
        waitUntil("the dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The neutral button closes it and allows another round of three tries.
        dialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        waitUntil("the wrong PIN cleared") { pinCode().isEmpty() }
        type("0000")
        waitUntil("the wrong PIN cleared") { pinCode().isEmpty() }
        type("5555")
        waitUntil("the wrong PIN cleared") { pinCode().isEmpty() }
        type("6666")
        waitUntil("the dialog again") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // After the second round the positive button offers a new PIN.
        assertEquals("Создать новый", dialog().getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        // The screen clears the wrong PIN half a second after the error, before the user goes on.
        waitUntil("the wrong PIN cleared") { pinCode().isEmpty() }

        // This leads to the SMS screen for PHONE; once the code is accepted, the PIN screen opens
        // in its creation mode.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil("the SMS screen") { screen() is EnterSmsFragment }
        assertEquals("Код отправлен на номер $PHONE", view<TextView>(R.id.enterSmsSentTextView).text.toString())
        view<EnterCodeView>(R.id.enterSmsEditText).code = smsCode(PHONE)
        waitUntil("the PIN screen") { screen() is EnterPinFragment && view<TextView>(R.id.enterPinHintTextView).text == "Придумайте код доступа" }
        // The two PINs differ first: both are cleared.
        type("4321")
        type("4322")
        waitUntil("the mismatch cleared") { pinCode().isEmpty() }
        // A mismatched pair saves nothing: the PIN from logIn is still stored.
        assertEquals(PIN, CheckPinCodeUseCase(koin.get())())
        type("4321")
        type("4321")
        waitUntil("the biometric offer") { screen() is BiometricFragment }
        // The matching pair replaces the stored PIN before the biometric offer shows.
        assertEquals("4321", CheckPinCodeUseCase(koin.get())())
        tap(R.id.skipButton)
        waitUntil("the main screen") { screen() is MainFragment }
    }

    @Test
    fun optingInToBiometricsUnlocksTheNextStartThroughThePrompt() {
        // Starts with a token and phone but no PIN, so the cold start asks for a new PIN.
        signedInWithoutPin()
        coldStart()
        type("2468")
        type("2468")
        waitUntil("the biometric offer") { screen() is BiometricFragment }
        assertEquals("Входить по отпечатку пальца вместо кода доступа?", view<TextView>(R.id.descriptionTextView).text.toString())
        tap(R.id.useButton)
        waitUntil("the main screen") { screen() is MainFragment }
        // Choosing the fingerprint sets the flag that the next start reads.
        assertTrue(CheckNeedBiometricUseCase(koin.get())())

        // The next start comes from a push about a request, as its notification opens the app.
        val push = Intent(activity, SingleActivity::class.java).putExtra("EXTRA_NOTIFICATION_TYPE", NotificationType.NEW_REQUEST)
        // The activity is built with the push intent, as if the notification had opened it.
        activity = Robolectric.buildActivity(SingleActivity::class.java, push).setup().get()
        waitUntil("the PIN screen") { screen()?.view?.findViewById<View>(R.id.one) != null }
        // With the flag set, the PIN screen shows the fingerprint button.
        assertEquals(View.VISIBLE, view<View>(R.id.authentication).visibility)
        succeedBiometricPrompt()
        // With a new-request push, a successful prompt leads to the main screen on the requests
        // tab.
        waitUntil("the main screen on the requests tab") { screen() is MainFragment && tab() is RequestsFragment }
    }

    @Test
    fun skippingTheBiometricOfferLeavesTheFlagUnset() {
        signedInWithoutPin()
        coldStart()
        type("2468")
        type("2468")
        waitUntil("the biometric offer") { screen() is BiometricFragment }
        tap(R.id.skipButton)
        waitUntil("the main screen") { screen() is MainFragment }
        // Skipping leaves the flag false, so the next start hides the fingerprint button.
        assertFalse(CheckNeedBiometricUseCase(koin.get())())
        coldStart()
        assertEquals(View.GONE, view<View>(R.id.authentication).visibility)
    }

    /** The prompt's success, as the device reports it: the app's own AuthenticationCallback is called. */
    private fun succeedBiometricPrompt() {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName("androidx.biometric.BiometricViewModel") as Class<ViewModel>
        // ViewModelProvider on the activity returns the BiometricViewModel already kept in its
        // store for that class, so this reaches the callback the running prompt was given.
        val model = ViewModelProvider(activity)[type]
        // getClientCallback is called by reflection with access checks turned off.
        val callback = type.getDeclaredMethod("getClientCallback").apply { isAccessible = true }
            .invoke(model) as BiometricPrompt.AuthenticationCallback
        // The result carries no crypto object and the biometric type, as a plain fingerprint
        // success does.
        val result = BiometricPrompt.AuthenticationResult::class.java
            .getDeclaredConstructor(BiometricPrompt.CryptoObject::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }
            .newInstance(null, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)
        callback.onAuthenticationSucceeded(result)
    }

    /**
     * The first visible child of the main screen is the selected tab; throws
     * NoSuchElementException when none is visible.
     */
    private fun tab() = screen()!!.childFragmentManager.fragments.first { it.isVisible }

    /**
     * Depth-first search in child order for the first TextView whose text equals text exactly;
     * null if there is none.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /**
     * Climbs from a label to the nearest ancestor with a click listener, since the tile takes the
     * tap rather than its text.
     */
    private fun clickable(view: View): View = if (view.hasOnClickListeners()) view else clickable(view.parent as View)

    @Test
    fun aTileThatNeedsAnIinAsksForItAndOpensItsScreen() {
        // signIn leaves a user with no IIN, so the tile first asks for one.
        signIn()
        assertFalse(CheckHasIinUseCase(koin.get())())
        (screen() as MainFragment).requireView().findViewById<View>(R.id.menu).performClick()
        waitUntil("the menu's tiles") { tab() is MenuFragment && tab().requireView().withText("Online utility bill") != null }
        clickable(tab().requireView().withText("Online utility bill")!!).performClick()
        waitUntil("the IIN dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The dialog's positive button opens the IIN screen.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil("the IIN screen") { screen() is EnterIinFragment }

        // Skip goes back to the menu.
        tap(R.id.skipButton)
        waitUntil("the main screen") { screen() is MainFragment }
        // Waits for the main screen's pending calls before the tile is tapped again.
        waitForCalls()
        clickable(tab().requireView().withText("Online utility bill")!!).performClick()
        waitUntil("the IIN dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil("the IIN screen") { screen() is EnterIinFragment }

        val iin = view<EditText>(R.id.inputEditText)
        "12345".forEach { iin.text.insert(iin.selectionEnd, it.toString()) }
        // With five digits, next stays disabled.
        assertFalse(view<View>(R.id.nextButton).isEnabled)
        // Sends the keyboard's done action, which checks the IIN even while next is disabled and
        // shows an error dialog for these five digits.
        iin.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitUntil("the correct-IIN dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(dialog().findViewById<TextView>(android.R.id.message)!!.text == "Введите корректный ИИН")
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(screen() is EnterIinFragment)

        "6789012".forEach { iin.text.insert(iin.selectionEnd, it.toString()) }
        // Five plus seven makes twelve digits, which enables next.
        assertTrue(view<View>(R.id.nextButton).isEnabled)
        tap(R.id.nextButton)
        // Once the IIN is saved, the app goes on to the ERC screen the tile asked for.
        waitUntil("the ERC screen the tile asked for") { screen() is ErcMainFragment }
        // The server now stores the twelve digits typed.
        assertEquals("123456789012", server.userByPhoneOrNull()!!.iin)
        assertTrue(CheckHasIinUseCase(koin.get())())
    }

    /**
     * Phones are compared by digits only, so a number written as +77011234567 matches a stored
     * 77011234567.
     */
    private fun me.brilalia.backend.BackendServer.userByPhoneOrNull() = users.firstOrNull { it.phone == PHONE.filter(Char::isDigit) }
}
