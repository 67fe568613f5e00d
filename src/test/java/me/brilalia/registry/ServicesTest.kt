package me.brilalia.registry

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import me.brilalia.R
import me.brilalia.SignedInTest
import me.brilalia.api.LoginApi
import me.brilalia.main.MainFragment
import me.brilalia.menu.MenuFragment
import me.brilalia.usecases.CheckBmgUseCase
import me.brilalia.usecases.SaveHasIinUseCase
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Reaching the registry and SSK screens from the services menu, and reading what they show. The screen
 * is tall, so a list below its screen's header shows all its rows.
 */
@Config(qualifiers = "h2400dp")
abstract class ServicesTest : SignedInTest() {

    /** Signs in with the IIN given as the IIN screen gives it (the registry and SSK tiles ask for one). */
    protected fun signInWithIin(before: () -> Unit = {}) {
        logIn()
        runBlocking { CheckBmgUseCase(api<LoginApi>())(IIN) }
        SaveHasIinUseCase(koin.get())(true)
        before()
        openApp()
    }

    /** Taps the services menu's tile and waits for its screen. */
    protected fun <T : Fragment> openTile(name: String, screen: Class<T>): T {
        val main = screen() as MainFragment
        main.requireView().findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.menu
        val menu = { main.childFragmentManager.fragments.filterIsInstance<MenuFragment>().firstOrNull()?.view }
        waitUntil("the menu's tiles") { textView(menu()!!, name) != null }
        tapRow(menu()!!, name)
        return waitFor(screen)
    }

    protected fun <T : Fragment> waitFor(screen: Class<T>): T {
        waitUntil("${screen.simpleName} to open") { screen.isInstance(screen()) && screen()!!.view != null }
        // Its lists and sheets take what has loaded by the time of a tap, as the user sees it loaded.
        waitForCalls()
        return screen.cast(screen())!!
    }

    /** The shown view with this text under the root, scrolling each list until it is laid out. */
    protected fun textView(root: View, text: String): TextView? {
        if (root is TextView && root.text?.toString() == text && root.isShown) return root
        if (root is RecyclerView) {
            for (position in 0 until (root.adapter?.itemCount ?: 0)) {
                find(root, text)?.let { return it }
                root.scrollToPosition(position)
                idle()
            }
        }
        return find(root, text)
    }

    private fun find(root: View, text: String): TextView? {
        if (root is TextView && root.text?.toString() == text && root.isShown) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) textView(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Every text shown under the root. */
    protected fun texts(root: View): List<String> = when {
        !root.isShown -> emptyList()
        root is TextView -> listOf(root.text.toString())
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the row or control that shows this text, as a finger on it would. */
    protected fun tapRow(root: View, text: String) {
        waitForCalls()
        var view: View = textView(root, text) ?: throw AssertionError("No \"$text\" in ${texts(root)} on ${screen()}")
        while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        view.performClick()
        idle()
    }

    protected fun tapMenu(itemId: Int) {
        waitForCalls()
        check(view<Toolbar>(R.id.toolbar).menu.performIdentifierAction(itemId, 0))
    }

    /** The bottom sheet the screen (or one of its pages) shows now. */
    protected fun <T : DialogFragment> sheet(type: Class<T>): T {
        fun all(fragment: Fragment): List<Fragment> = listOf(fragment) + fragment.childFragmentManager.fragments.flatMap { all(it) }
        lateinit var found: T
        waitUntil("the ${type.simpleName}") {
            all(screen()!!).filterIsInstance(type).lastOrNull { it.dialog?.isShowing == true && it.view != null }?.also { found = it } != null
        }
        return found
    }

    protected fun dialog(): AlertDialog? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }

    protected fun waitDialog(): AlertDialog {
        waitUntil("a dialog") { dialog() != null }
        return dialog()!!
    }

    /** Runs the block; a failure names what the screen, the last toast and the stand-in's log showed. */
    protected fun <T> explained(block: () -> T): T = try {
        block()
    } catch (e: AssertionError) {
        throw AssertionError("${e.message}; shown: ${screen()?.view?.let { texts(it) }}; dialog: ${dialog()?.window?.decorView?.let { texts(it) }}; toast: ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}; log: ${log.toString().takeLast(1500)}", e)
    }

    protected fun string(id: Int, vararg args: Any): String = activity.getString(id, *args)

    companion object {
        const val IIN = "900305300123"
    }
}
