package me.brilalia.meeting

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import me.brilalia.R
import me.brilalia.SignedInTest
import me.brilalia.backend.User
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog

/**
 * Signed in as a resident whose IIN the stand-in already knows, then the services menu as the user
 * reaches it: the menu tab, then a tile found by its name.
 */
abstract class ServicesTest : SignedInTest() {

    protected fun signInWithIin() {
        server.users += User(server.newId(), PHONE.filter { it.isDigit() }).apply { iin = "900101300123" }
        signIn()
    }

    protected fun openService(name: String) {
        // The feed may greet a new user with its question first; the user closes it.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.dismiss()
        view<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.menu
        val menu = { screen()!!.requireView().findViewById<RecyclerView>(R.id.subcategoriesRecyclerView) }
        waitUntil("the menu") { (menu().adapter?.itemCount ?: 0) > 0 }
        val tile = rowWithText(menu(), name) ?: throw AssertionError("No tile $name in the menu")
        assertTrue(tile.performClick())
        idle()
    }

    /** The texts of the list's row at the position, scrolled into view. */
    protected fun row(recycler: RecyclerView, position: Int): List<String> {
        recycler.scrollToPosition(position)
        idle()
        return texts(recycler.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    protected fun tapItem(text: String) {
        waitForCalls()
        val item = itemWithText(screen()!!.requireView(), text) ?: throw AssertionError("No row $text on ${texts()}")
        assertTrue(item.performClick())
        idle()
    }

    /** The texts the current screen shows. */
    protected fun texts(root: View = screen()!!.requireView()): List<String> =
        views(root).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }.filter { it.isNotEmpty() }.toList()

    /** Waits until the app's progress bar is hidden again (it shows while a call to the stand-in runs). */
    protected fun waitForLoad(what: String) = waitUntil(what) { activity.findViewById<View>(R.id.progressBar).visibility != View.VISIBLE }

    /** The texts of the dialog on top, or none when no dialog is showing. */
    protected fun dialogTexts(): List<String> =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { texts(it.window!!.decorView) }.orEmpty()

    protected fun <T : View> shown(id: Int) = view<T>(id).also { assertTrue("${it.resources.getResourceEntryName(id)} is not shown", it.isShown) }
}
