package me.brilalia.apartments

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import me.brilalia.R
import me.brilalia.SignedInTest
import me.brilalia.api.LoginApi
import me.brilalia.usecases.CheckBmgUseCase
import me.brilalia.usecases.SaveHasIinUseCase
import me.brilalia.usecases.SendApartmentRoleUseCase
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog

/** What the tests of addresses, invitations and staff share: reading and tapping what the screen shows. */
abstract class AddressesTest : SignedInTest() {

    /** Gives the signed-in user roles as the app's own use case sends them (apartment id to role). */
    protected fun holdRoles(vararg roles: Pair<String, String>) = runBlocking {
        roles.forEach { (apartmentId, role) -> koin.get<SendApartmentRoleUseCase>()(apartmentId, role) }
    }

    /** Gives the logged-in user an IIN as the IIN screen does (the stand-in's check, then the flag the app keeps). */
    protected fun giveIin(iin: String = "900101300123") = runBlocking {
        CheckBmgUseCase(api<LoginApi>())(iin)
        SaveHasIinUseCase(koin.get())(true)
    }

    /** The shown texts under a view, in order. */
    protected fun texts(root: View = screen()!!.requireView()): List<String> = when {
        !root.isShown -> emptyList()
        root is TextView && root !is EditText -> listOf(root.text.toString()).filter { it.isNotBlank() }
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    protected fun shows(text: String) = texts().any { it == text }

    /** Each row of a list, as the texts it shows joined by " | ". */
    protected fun rows(list: Int, root: View = screen()!!.requireView()): List<String> =
        root.findViewById<RecyclerView>(list).let { recycler ->
            (0 until recycler.childCount).map { texts(recycler.getChildAt(it)).joinToString(" | ") }
        }

    /** Taps the shown text (or the clickable view around it). */
    protected fun tapText(text: String, root: View = screen()!!.requireView()) {
        waitForCalls()
        var target: View = find(root) { it is TextView && it.isShown && it.text.toString() == text }
            ?: throw AssertionError("\"$text\" is not on screen; it shows ${texts(root)}")
        while (!target.isClickable && target.parent is View) target = target.parent as View
        assertTrue(target.performClick())
    }

    protected fun find(root: View, match: (View) -> Boolean): View? = when {
        match(root) -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), match) }
        else -> null
    }

    protected fun type(id: Int, text: String) {
        val field = view<EditText>(id)
        text.forEach {
            field.text.insert(field.selectionEnd.coerceAtLeast(0), it.toString())
            idle()
        }
    }

    protected fun openTab(tab: Int, shown: Int) {
        view<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = tab
        waitUntil("the tab") { screen()!!.requireView().findViewById<View>(shown)?.isShown == true }
    }

    protected fun openProfile() = openTab(R.id.profile, R.id.myAddressesTextView)

    /** The dialog showing now, if any. */
    protected fun dialog(): AlertDialog? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }

    protected fun dialogMessage() = dialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    protected fun answer(button: Int = DialogInterface.BUTTON_POSITIVE) {
        assertTrue(dialog()!!.getButton(button).performClick())
        idle()
    }
}
