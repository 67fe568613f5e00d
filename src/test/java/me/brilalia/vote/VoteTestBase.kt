package me.brilalia.vote

import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.runBlocking
import me.brilalia.R
import me.brilalia.SignedInTest
import me.brilalia.apartments.api.ApartmentsApi
import me.brilalia.usecases.BindHouseUseCase
import me.brilalia.usecases.CheckBmgUseCase
import me.brilalia.usecases.SaveHasIinUseCase
import me.brilalia.usecases.SendApartmentRoleUseCase
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The voting tests' start: a user with an IIN (given through the IIN check, as the IIN screen
 * does) and owner roles in house 1001 (through the address and role use cases), signed in.
 */
abstract class VoteTestBase : SignedInTest() {

    protected fun signInWith(
        phone: String = PHONE,
        iin: String? = "900101300123",
        apartments: List<String> = listOf("ap-1001-1", "ap-1001-2"),
        houseExtraId: Int? = 1001,
    ) {
        logIn(phone)
        runBlocking {
            if (iin != null) {
                CheckBmgUseCase(api())(iin)
                SaveHasIinUseCase(koin.get())(true)
            }
            houseExtraId?.let { BindHouseUseCase(api<ApartmentsApi>())(it) }
            apartments.forEach { SendApartmentRoleUseCase(RuntimeEnvironment.getApplication(), api())(it, "owner") }
        }
        openApp()
    }

    protected fun string(id: Int, vararg args: Any): String = activity.getString(id, *args)

    protected fun root(): View = screen()!!.requireView()

    protected fun shownTexts(root: View = root()): List<String> =
        views(root).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList()

    protected fun textView(text: String, root: View = root()): TextView? =
        views(root).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }

    /** Taps the row or button that shows the text. */
    protected fun tapText(text: String, root: View = root()) {
        waitForCalls()
        var view: View? = textView(text, root) ?: throw AssertionError("No \"$text\" among ${shownTexts(root)}")
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        assertTrue(view!!.performClick())
    }

    /** Opens the menu tab and taps one of its services. */
    protected fun openMenu(item: String) {
        assertTrue(activity.findViewById<View>(R.id.menu).performClick())
        waitUntil("the menu item $item") { textView(item) != null }
        tapText(item)
    }

    /** The next activity the app started, past the permission requests the system answers. */
    protected fun startedIntent(): Intent? =
        generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.action != PackageManager.ACTION_REQUEST_PERMISSIONS }

    protected fun dialog(): AlertDialog? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }

    protected fun dialogMessage(): String? = dialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    protected fun tapDialog(which: Int) = assertTrue(dialog()!!.getButton(which).performClick())

    companion object {
        const val ORGANISER = "+77070000001"
    }
}
