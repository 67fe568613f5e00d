package me.brilalia.menu

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import me.brilalia.R
import me.brilalia.SignedInTest
import me.brilalia.main.MainFragment
import org.robolectric.shadows.ShadowDialog

/** The main screen's tabs as the user reaches them, and the finding of rows and dialogs by their words. */
abstract class MainTabsTest : SignedInTest() {

    /** Taps a bottom-bar item and waits for its tab to show. */
    protected fun <T : Fragment> openTab(itemId: Int, tab: Class<T>): T {
        val main = screen() as MainFragment
        main.requireView().findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = itemId
        waitUntil("the ${tab.simpleName} tab") { tabOf(tab)?.isVisible == true && tabOf(tab)?.view != null }
        return tabOf(tab)!!
    }

    protected fun <T : Fragment> tabOf(tab: Class<T>): T? =
        (screen() as? MainFragment)?.childFragmentManager?.fragments?.filterIsInstance(tab)?.firstOrNull()

    /** The view showing this text under the root, scrolling each list until it is laid out. */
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
        // A snapshot of the children: scrolling a list inside one of them may change their number.
        if (root is ViewGroup) for (child in (0 until root.childCount).map(root::getChildAt)) textView(child, text)?.let { return it }
        return null
    }

    /** Taps the list row that shows this text (the row, as a finger on it would). */
    protected fun tapRow(root: View, text: String) {
        waitForCalls()
        var view: View = textView(root, text) ?: throw AssertionError("No \"$text\" on ${screen()}")
        while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        view.performClick()
    }

    protected fun dialog(): AlertDialog? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }

    protected fun dialogText(dialog: Dialog, id: Int): String? = dialog.findViewById<TextView>(id)?.text?.toString()

    /** Back to the main screen, as the system back would pop the opened screen. */
    protected fun backToMain() {
        activity.supportFragmentManager.popBackStackImmediate()
        waitUntil("the main screen again") { screen() is MainFragment }
        waitForCalls()
    }

    protected fun string(id: Int, vararg args: Any): String = activity.getString(id, *args)
}
